/*
 * Supplies the NetBeans lexer language for ChordPro. Token ids are read from the ANTLR token file
 * on first need and kept in static fields shared by createTokenIds and getToken. Both of those
 * callers hold the class lock. The list is handed to NetBeans, and the map turns ANTLR token types
 * into ids for ChordProEditorLexer.
 */
package org.valnefen.chordcharteditor.parser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.netbeans.api.lexer.Language;
import org.netbeans.spi.lexer.LanguageHierarchy;
import org.netbeans.spi.lexer.Lexer;
import org.netbeans.spi.lexer.LexerRestartInfo;

public class ChordProLanguageHierarchy extends LanguageHierarchy<ChordProTokenId> {

    private static Language<ChordProTokenId> language;
    private static List<ChordProTokenId> tokens;
    private static Map<Integer, ChordProTokenId> idToToken;

    /**
     * The language is built on first use. If that fails, the error is logged, null is returned and
     * the next call tries again. The class lock guards the lazy fields here, in createTokenIds and
     * in getToken.
     */
    public static synchronized Language<ChordProTokenId> getLanguage() {
        try {
            if (language == null) {
                language = new ChordProLanguageHierarchy().language();
            }
        } catch (Exception e) {
            Logger.getLogger(ChordProLanguageHierarchy.class).error("Error instantiating language.", e);
        }

        return language;
    }

    static synchronized ChordProTokenId getToken(int id) {
        if (idToToken == null) {
            init();
        }
        return idToToken.get(id);
    }

    /**
     * Runs only under the class lock, because both callers are synchronized. It fills both fields,
     * so whichever caller comes first, the other does not read the file again.
     */
    private static void init() {
        AntlrTokenReader reader = new AntlrTokenReader();
        tokens = reader.readTokenFile();
        idToToken = new HashMap<>();
        // Keyed by each id's ordinal(); if two ids shared an ordinal, the later one would replace
        // the earlier in the map.
        tokens.stream().forEach(token -> idToToken.put(token.ordinal(), token));
    }

    @Override
    protected Collection<ChordProTokenId> createTokenIds() {
        synchronized (ChordProLanguageHierarchy.class) {
            if (tokens == null) {
                init();
            }
            return tokens;
        }
    }

    @Override
    protected Lexer<ChordProTokenId> createLexer(LexerRestartInfo<ChordProTokenId> info) {
        return new ChordProEditorLexer(info);
    }

    @Override
    protected String mimeType() {
        // This must stay equal to the "text/chordpro" used by the language registration, the
        // provider, the parser factory and the error task.
        return "text/chordpro";
    }

}

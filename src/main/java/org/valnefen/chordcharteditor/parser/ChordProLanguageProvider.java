/*
 * Answers NetBeans language lookups for text/chordpro with the shared ChordPro lexer language from
 * ChordProLanguageHierarchy. Every other MIME type gets null, and no language is ever embedded
 * inside a ChordPro token.
 */
package org.valnefen.chordcharteditor.parser;

import org.netbeans.api.lexer.InputAttributes;
import org.netbeans.api.lexer.Language;
import org.netbeans.api.lexer.LanguagePath;
import org.netbeans.api.lexer.Token;
import org.netbeans.spi.lexer.LanguageEmbedding;
import org.netbeans.spi.lexer.LanguageProvider;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = LanguageProvider.class)
public class ChordProLanguageProvider extends LanguageProvider {

    @Override
    public Language<?> findLanguage(String mimeType) {
        if ("text/chordpro".equals(mimeType)) {
            // May return null if building the language failed; getLanguage logs that and retries
            // on the next lookup.
            return ChordProLanguageHierarchy.getLanguage();
        } else {
            return null;
        }
    }

    @Override
    public LanguageEmbedding<?> findLanguageEmbedding(Token<?> token,
            LanguagePath languagePath,
            InputAttributes inputAttributes) {
        return null;
    }

}

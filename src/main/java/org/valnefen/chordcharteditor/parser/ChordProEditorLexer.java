/*
 * Connects the ANTLR ChordLexer to the NetBeans lexer API. The editor input is wrapped in an
 * AntlrCharStream, and each nextToken call pulls one ANTLR token, maps its type to a
 * ChordProTokenId through ChordProLanguageHierarchy, and has the token factory cut a token from
 * the characters read since the last one.
 */
package org.valnefen.chordcharteditor.parser;

import org.antlr.v4.runtime.CharStream;
import org.valnefen.chordcharteditor.parser.impl.AntlrCharStream;
import org.valnefen.chordcharteditor.parser.impl.ChordLexer;
import org.netbeans.api.lexer.Token;
import org.netbeans.spi.lexer.Lexer;
import org.netbeans.spi.lexer.LexerRestartInfo;

public class ChordProEditorLexer implements Lexer<ChordProTokenId> {

    private final LexerRestartInfo<ChordProTokenId> info;
    private final ChordLexer lexer;

    public ChordProEditorLexer(LexerRestartInfo<ChordProTokenId> info) {
        this.info = info;
        CharStream charStream = new AntlrCharStream(info.input(), "ChordProEditor", false);
        this.lexer = new ChordLexer(charStream);
    }

    @Override
    public Token<ChordProTokenId> nextToken() {
        org.antlr.v4.runtime.Token token = lexer.nextToken();
        Token createdToken = null;
        if (token.getType() != org.antlr.v4.runtime.Token.EOF) {
            ChordProTokenId tokenId = ChordProLanguageHierarchy.getToken(token.getType());
            createdToken = info.tokenFactory().createToken(tokenId);
        } else if (info.input().readLength() > 0) {
            // input still pending at end of stream becomes one TEXT token
            ChordProTokenId tokenId = ChordProLanguageHierarchy.getToken(ChordLexer.TEXT);
            createdToken = info.tokenFactory().createToken(tokenId);
        }
        // Null, returned only at end of stream with no pending input, tells NetBeans that lexing
        // is finished.
        return createdToken;
    }

    @Override
    public Object state() {
        // No state is kept between tokens, so there is nothing to return here.
        return null;
    }

    @Override
    public void release() {
    }

}

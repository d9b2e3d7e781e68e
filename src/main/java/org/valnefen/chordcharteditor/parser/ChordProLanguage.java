/*
 * Registers ChordPro with the NetBeans language support for text/chordpro. It supplies the shared
 * lexer language, a new ChordProParser per request and "#" as the line comment prefix.
 */
package org.valnefen.chordcharteditor.parser;

import org.netbeans.api.lexer.Language;
import org.netbeans.modules.csl.spi.DefaultLanguageConfig;
import org.netbeans.modules.csl.spi.LanguageRegistration;
import org.netbeans.modules.parsing.spi.Parser;

@LanguageRegistration(mimeType = "text/chordpro", useMultiview = true)
public class ChordProLanguage extends DefaultLanguageConfig {

    @Override
    public Language getLexerLanguage() {
        return ChordProLanguageHierarchy.getLanguage();
    }

    @Override
    public String getDisplayName() {
        return "ChordPro";
    }

    @Override
    public Parser getParser() {
        // Each call builds a separate parser, as ChordProParserFactory also does.
        return new ChordProParser();
    }

    @Override
    public String getLineCommentPrefix() {
        return "#";
    }
    
    
}

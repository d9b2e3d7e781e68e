/*
 * Builds the list of ChordPro token ids from the ANTLR token file that sits beside the generated
 * ChordLexer. The constructor fills a fixed name-to-category table, and readTokenFile then reads
 * each symbolic token line, pairs the name and number with a category from that table, and
 * collects the results. Names the table does not know become TOKEN_TYPE_OTHER. The returned list
 * is the reader's own field, so the caller and the reader share one list.
 */
package org.valnefen.chordcharteditor.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class AntlrTokenReader {
    
    /**
     * These five strings are the only category values a ChordProTokenId gets from this reader.
     */
    private final String TOKEN_TYPE_DIRECTIVE_NAME = "directive.name";
    private final String TOKEN_TYPE_COMMENT = "comment";
    private final String TOKEN_TYPE_CHORD = "chord";
    private final String TOKEN_TYPE_TEXT = "text";
    private final String TOKEN_TYPE_OTHER = "other";
    
    /**
     * Keys must match the token names in ChordLexer.tokens exactly, since lookup is a
     * case-sensitive HashMap get.
     */
    private final HashMap<String, String> tokenTypes = new HashMap<>();
    private final ArrayList<ChordProTokenId> tokens = new ArrayList<>();
    
    public AntlrTokenReader() {
        init();
    }
    
    /**
     * Most names map to the directive-name category; CHORD is the one chord, FILE_COMMENT the one
     * comment, DIGIT, TEXT and TIME_SIGNATURE are text, and COLON, NL and WS are other.
     */
    private void init() {
        tokenTypes.put("A", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("ALBUM", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("ARTIST", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("AUTHOR", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("C", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("CAPO", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("CB", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("CCLI", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("CHORD", TOKEN_TYPE_CHORD);
        tokenTypes.put("CHORDFONT", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("CHORDSIZE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("CI", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COL", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COLB", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COLON", TOKEN_TYPE_OTHER);
        tokenTypes.put("COLUMNS", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COLUMN_BREAK", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COMMENT", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COMMENT_BOLD", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COMMENT_BOX", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COMMENT_ITALIC", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("COPYRIGHT", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("DIGIT", TOKEN_TYPE_TEXT);
        tokenTypes.put("END_OF_BRIDGE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("END_OF_CHORUS", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("EOB", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("EOC", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("FILE_COMMENT", TOKEN_TYPE_COMMENT);
        tokenTypes.put("FOOTER", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("HEADER", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("K", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("KEY", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("NEW_PAGE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("NEW_PHYSICAL_PAGE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("NL", TOKEN_TYPE_OTHER);
        tokenTypes.put("NP", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("NPP", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("OPEN_BRACE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("PAGE_BREAK", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("PB", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("SECTION", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("SLASH", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("SOB", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("SOC", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("ST", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("START_OF_BRIDGE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("START_OF_CHORUS", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("SU", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("SUBTITLE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("T", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("TEMPO", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("TEXT", TOKEN_TYPE_TEXT);
        tokenTypes.put("TEXTFONT", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("TEXTSIZE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("TIME", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("TIME_SIGNATURE", TOKEN_TYPE_TEXT);
        tokenTypes.put("TITLE", TOKEN_TYPE_DIRECTIVE_NAME);
        tokenTypes.put("WS", TOKEN_TYPE_OTHER);
    }
    
    public List<ChordProTokenId> readTokenFile() {
        // A relative resource name resolves against this class's package, so the file is read from
        // parser/impl/ChordLexer.tokens on the classpath.
        try (InputStream inp = AntlrTokenReader.class.getResourceAsStream("impl/ChordLexer.tokens");) {
            try (InputStreamReader inpReader = new InputStreamReader(inp); BufferedReader input = new BufferedReader(inpReader)) {
                input.lines()
                        .filter(l -> !l.startsWith("'"))
                        .forEach(l -> {
                            // For a line "CHORD=5", name is "CHORD", tok is 5 and the category
                            // found is "chord"; a name missing from the table, such as an unlisted
                            // lexer rule, gets "other".
                            String[] splLine = l.split("=");
                            String name = splLine[0];
                            // A line without a number after "=" throws out of the stream here;
                            // that exception is not caught by the IOException handler below.
                            int tok = Integer.parseInt(splLine[1].trim());
                            String tokenCategory = tokenTypes.get(name);
                            ChordProTokenId id;
                            if (tokenCategory != null) {
                                id = new ChordProTokenId(name, tokenCategory, tok);
                            } else {
                                id = new ChordProTokenId(name, TOKEN_TYPE_OTHER, tok);
                            }
                            tokens.add(id);
                        });
            }
        } catch (IOException ex) {
            // After a read error the method still returns the list, holding whatever was added
            // before the failure.
            Logger.getLogger(getClass()).error("Error reading ChordLexer.tokens", ex);
        }
        return tokens;
        
    }
    
}

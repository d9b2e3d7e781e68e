/*
 * Exercises the ChordPro grammar and what is built on it. The tests cover render options read from
 * directives, lyric text kept after chords, every directive form, the editor lexer's tokens and
 * the editor parser's error lines. Most parse through the helper with the generated ANTLR classes
 * and require an empty error list. SAMPLE is read once and also used by the renderer tests.
 */
package org.valnefen.chordcharteditor.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.text.PlainDocument;
import javax.xml.parsers.DocumentBuilderFactory;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.tree.ParseTree;
import org.junit.Test;
import org.netbeans.api.lexer.TokenHierarchy;
import org.netbeans.api.lexer.TokenSequence;
import org.netbeans.modules.parsing.api.Source;
import org.valnefen.chordcharteditor.ChordChartRenderer;
import org.valnefen.chordcharteditor.parser.autocomp.DirectiveCompletionProvider;
import org.valnefen.chordcharteditor.parser.impl.ChordLexer;
import org.valnefen.chordcharteditor.parser.impl.ChordParser;
import org.valnefen.chordcharteditor.parser.visitor.ChordXMLDocumentBuilder;
import org.valnefen.chordcharteditor.parser.visitor.RenderOptionsVisitor;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ChordProParsingTest {

    /** The sample chart that ships beside the application. */
    public static final String SAMPLE = readSample();

    /**
     * The path is relative to the working directory; an IOException is rethrown unchecked, failing
     * initialisation of this class and every test that reads SAMPLE.
     */
    private static String readSample() {
        try {
            return Files.readString(Path.of("application/sample/morning-road.crd"));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Parses a chart and returns the tree; the errors of lexer and parser go to the list. */
    private static ParseTree parse(String chart, List<String> errors) {
        // One listener takes both lexer and parser errors, each as "line: message", so a failing
        // assertion shows where the chart went wrong.
        BaseErrorListener listener = new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> r, Object symbol, int line, int pos, String msg,
                    RecognitionException e) {
                errors.add(line + ": " + msg);
            }
        };
        ChordLexer lexer = new ChordLexer(CharStreams.fromString(chart));
        lexer.removeErrorListeners();
        lexer.addErrorListener(listener);
        ChordParser parser = new ChordParser(new CommonTokenStream(lexer));
        parser.removeErrorListeners();
        parser.addErrorListener(listener);
        return parser.chordfile();
    }

    @Test
    public void renderOptionsComeFromTheChart() {
        List<String> errors = new ArrayList<>();
        RenderOptionsVisitor options = new RenderOptionsVisitor();
        options.visit(parse(SAMPLE + "{textfont: Times New Roman}\n{chordsize: 12}\n", errors));
        assertEquals("[]", errors.toString());
        // Key, tempo and time come from the sample; the text font and chord size come from the two
        // directives appended after it.
        assertEquals("G", options.getKey());
        assertEquals("96", options.getTempo());
        assertEquals("3/4", options.getTimeSignature());
        assertEquals("Times New Roman", options.getTextFont());
        assertEquals("12", options.getChordSize());
    }

    @Test
    public void spacesBeforeTheClosingBraceEndTheValue() {
        List<String> errors = new ArrayList<>();
        RenderOptionsVisitor options = new RenderOptionsVisitor();
        // Each value has a space before its brace, and the expected values show it is dropped,
        // e.g. "120 " is read as "120".
        options.visit(parse("{tempo: 120 }\n{time: 3/4 }\n{key: A }\n", errors));
        assertEquals("[]", errors.toString());
        assertEquals("120", options.getTempo());
        assertEquals("3/4", options.getTimeSignature());
        assertEquals("A", options.getKey());
    }

    @Test
    public void spacesAfterAChordStartItsLyric() throws Exception {
        List<String> errors = new ArrayList<>();
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        new ChordXMLDocumentBuilder(xml, new ChordChartRenderer.RenderParameters(), null)
                .visit(parse("[G]   Walking down the [D]   [C]road [G]  # a note", errors));
        assertEquals("[]", errors.toString());
        NodeList chords = xml.getElementsByTagName("chord");
        // The four chords are G, D, C and G. The second holds only the three spaces before [C].
        // The last keeps its two spaces and leaves out the # comment, and the third is not
        // checked.
        assertEquals(4, chords.getLength());
        assertEquals("   Walking down the ", chords.item(0).getTextContent());
        assertEquals("   ", chords.item(1).getTextContent());
        assertEquals("  ", chords.item(3).getTextContent());
    }

    @Test
    public void everyDirectiveFormParses() {
        // Each completion entry's first string, with any ": " removed, becomes a directive with an
        // empty value; for example, a name N gives "{N: }".
        String chart = Stream.of(DirectiveCompletionProvider.DIRECTIVES)
                .map(d -> "{" + d[0].replace(": ", "") + ": }\n")
                .collect(Collectors.joining())
                + "{t: A}\n{st: B}\n{su: C}\n{a: D}\n{c: E}\n{ci: F}\n{cb: G}\n{comment_box: H}\n{k: Am}\n"
                + "{col: 2}\n{colb}\n{np}\n{npp}\n{pb}\n{new_page}\n{ccli: 1234567}\n{capo: 2}\n"
                + "{start_of_chorus}\n{end_of_chorus}\n{sob}\n{eob}\n{start_of_bridge}\n{end_of_bridge}\n"
                + "{comment: Verse 1: slowly}\n  Chorus: sing it a[G]gain # a note\n[D]time\n[G]a[C]t";
        // An empty list here covers short names, directives without a value, a comment value
        // containing its own colon, a lyric line containing "Chorus:", and chords inside words.
        List<String> errors = new ArrayList<>();
        parse(chart, errors);
        assertEquals("[]", errors.toString());
    }

    @Test
    public void editorLexerCoversTheTextWithCategories() {
        TokenHierarchy<?> hierarchy = TokenHierarchy.create(SAMPLE, ChordProLanguageHierarchy.getLanguage());
        TokenSequence<?> ts = hierarchy.tokenSequence();
        StringBuilder text = new StringBuilder();
        List<String> categories = new ArrayList<>();
        while (ts.moveNext()) {
            text.append(ts.token().text());
            categories.add(ts.token().id().primaryCategory() + " " + ts.token().text());
        }
        // Rebuilding the text from the tokens checks that they cover the chart with no gap or
        // overlap.
        assertEquals(SAMPLE, text.toString());
        // Each entry is the category, a space and the token text, so containsAll checks both how a
        // piece is split and how it is coloured.
        assertTrue(categories.toString(), categories.containsAll(List.of("comment # practice chart",
                "directive.name title", "text Morning Road", "chord [G/B]", "text Walking down the ",
                "directive.name soc", "text 96", "text 3/4")));
    }

    @Test
    public void parserReportsTheBrokenLine() throws Exception {
        PlainDocument doc = new PlainDocument();
        doc.putProperty("mimeType", "text/chordpro");
        // Only the third line is broken: its title directive lacks the colon and closing brace.
        doc.insertString(0, "{title: Fine}\n[G]ok\n{title Broken\n", null);
        ChordProParser parser = new ChordProParser();
        // parse and getResult use neither the task nor the event, so nulls are passed.
        parser.parse(Source.create(doc).createSnapshot(), null, null);
        ChordProParser.ChordEditorParserResult result = (ChordProParser.ChordEditorParserResult) parser.getResult(null);
        assertNotNull(result);
        assertTrue(result.getSyntaxErrors().size() > 0);
        assertTrue(result.getSyntaxErrors().stream().allMatch(e -> e.getLine() == 3));
    }
}

/*
 * Turns a parsed chord chart into a DOM tree for rendering and can transpose every chord into
 * another key. The constructor adds a root element to the given document and measures the text and
 * chord fonts. visitLine then adds one line or empty element under root per line, keeps it in
 * currLineElem, and descends, so chord groups and directives visited beneath it append to that
 * element. Chord groups are transposed through the KEYS table and each gets a pixel width from the
 * font metrics.
 */
package org.valnefen.chordcharteditor.parser.visitor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.valnefen.chordcharteditor.ChordChartRenderer;
import org.valnefen.chordcharteditor.parser.impl.ChordBaseVisitor;
import org.valnefen.chordcharteditor.parser.impl.ChordParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ChordXMLDocumentBuilder extends ChordBaseVisitor {
    /**
     * Holds one of twelve pitch classes together with every spelling that names it, covering both
     * major roots and relative minor keys. Matching is exact and case-sensitive, so "c" or "C "
     * finds nothing.
     */
    private static class KeyCenter {
        private final String[] names;
        private final int chromaticIndex;

        public KeyCenter(int chromaticIndex, String... names) {
            this.names = names;
            this.chromaticIndex = chromaticIndex;
        }

        public String[] getNames() {
            return names;
        }

        public int getChromaticIndex() {
            return chromaticIndex;
        }

        public boolean isKeyMatch(String key) {
            return Stream.of(this.names)
                    .anyMatch(e -> Objects.equals(e, key));
        }
    }

    private static final Set<String> FlatKeys = new HashSet<String>(Arrays.asList(
            "Gb",
            "Ebm",
            "Db",
            "Bbm",
            "Ab",
            "Fm",
            "Eb",
            "Cm",
            "Bb",
            "Gm",
            "F",
            "Dm"));

    /**
     * Lists the keys whose chords are spelled with sharps. transposeChord checks only this set, so
     * any target key not listed here, including C and Am, gets flat spellings.
     */
    private static final Set<String> SharpKeys = new HashSet<String>(Arrays.asList(
            "G",
            "Em",
            "D",
            "Bm",
            "A",
            "F#m",
            "E",
            "C#m",
            "B",
            "G#m",
            "F#",
            "D#m"));

    /**
     * Each entry sits at the array index equal to its chromatic index, which transposeChord relies
     * on when it reads KEYS[newIndex]. Every entry with two major spellings holds exactly one
     * sharp name and one flat name.
     */
    private static final KeyCenter[] KEYS = new KeyCenter[] {
            new KeyCenter(0, "C", "Am"),
            new KeyCenter(1, "Db", "C#", "Bbm", "A#m"),
            new KeyCenter(2, "D", "Bm"),
            new KeyCenter(3, "Eb", "D#", "Cm"),
            new KeyCenter(4, "E", "C#m", "Dbm"),
            new KeyCenter(5, "F", "Dm"),
            new KeyCenter(6, "F#", "Gb", "Ebm", "D#m"),
            new KeyCenter(7, "G", "Em"),
            new KeyCenter(8, "Ab", "G#", "Fm"),
            new KeyCenter(9, "A", "F#m", "Gbm"),
            new KeyCenter(10, "Bb", "A#", "Gm"),
            new KeyCenter(11, "B", "G#m", "Abm")
    };

    private final Document xmlDocument;
    private final Element rootElement;
    /**
     * Holds the element of the line being visited. visitLine sets it before walking that line's
     * children and replaces it on each new line.
     */
    private Element currLineElem;
    private final FontMetrics textFontMetrics;
    private final FontMetrics chordFontMetrics;
    private final String transposeKey;
    private final String songKey;

    public ChordXMLDocumentBuilder(Document xmlDocument, ChordChartRenderer.RenderParameters params, String transposeKey) {
        this.xmlDocument = xmlDocument;
        this.transposeKey = transposeKey;
        this.songKey = params.getSongKey();
        rootElement = xmlDocument.createElement("root");
        xmlDocument.appendChild(rootElement);

        Font textFont = new Font(params.getTextFont(), Font.PLAIN, params.getTextSize());
        Font chordFont = new Font(params.getChordFont(), Font.PLAIN, params.getChordSize());
        textFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(textFont);
        chordFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(chordFont);
    }

    /**
     * Moves one chord root by transposeOffset semitones and returns the major spelling of the new
     * pitch class; a root not named in KEYS, such as Cb, is returned unchanged. Both indices lie
     * in 0..11, so the sum lies in -11..22, and adding 12 or taking %12 maps it back into 0..11.
     * Example: root C with offset 1 gives index 1, spelled Db or C#; a target of Ab is not in
     * SharpKeys, so the result is Db.
     */
    private String transposeChord(String chord, int transposeOffset, String newKey) {
        List<KeyCenter> keyCenters = Stream.of(KEYS)
                .filter(e -> e.isKeyMatch(chord))
                .collect(Collectors.toList());
        String retVal = chord;
        if (!keyCenters.isEmpty()) {
            int newIndex = keyCenters.get(0).getChromaticIndex() + transposeOffset;
            if (newIndex < 0) {
                newIndex = 12 + newIndex;
            } else {
                newIndex %= 12;
            }
            KeyCenter newKeyCenter = KEYS[newIndex];
            List<String> keyNames = Stream.of(newKeyCenter.getNames())
                    .filter(k -> !k.contains("m"))
                    .collect(Collectors.toList());
            String searchString = SharpKeys.contains(newKey) ? "#" : "b";
            if (keyNames.size() > 1) {
                retVal = (keyNames.stream()
                        .filter(e -> e.contains(searchString))
                        .collect(Collectors.toList())
                        .get(0));
            } else {
                retVal = keyNames.get(0);
            }
        }
        return retVal;
    }

    /**
     * Transposes each chord root in chordVal from origKey to newKey and keeps each suffix. The
     * text comes back unchanged unless exactly two key centers match, so an unknown key, or two
     * keys sharing a pitch class such as C and Am, changes nothing. Example: G to Ab gives an
     * offset of 8 - 7 = 1, so D7 becomes Eb7.
     */
    private String transposeChords(String chordVal, String origKey, String newKey) {
        List<KeyCenter> keyCenters = Stream.of(KEYS)
                .filter(e -> e.isKeyMatch(origKey) || e.isKeyMatch(newKey))
                .collect(Collectors.toList());
        String retVal = chordVal;
        if (keyCenters.size() == 2) {
            StringBuffer stringBuff = new StringBuffer();
            KeyCenter orig = keyCenters.get(0).isKeyMatch(origKey) ? keyCenters.get(0) : keyCenters.get(1);
            KeyCenter trans = keyCenters.get(0).isKeyMatch(newKey) ? keyCenters.get(0) : keyCenters.get(1);

            int offset = trans.getChromaticIndex() - orig.getChromaticIndex();

            // Group 1 is the root letter with an optional accidental, and group 2 is the letters,
            // digits and accidentals after it. A slash is not part of group 2, so in C/G the bass
            // note G is matched and transposed on its own.
            Pattern chordPattern = Pattern.compile("([A-G][#b]?)([#b\\d-+A-Za-z]*)");
            Matcher matcher = chordPattern.matcher(chordVal);

            while (matcher.find()) {
                String currChord = matcher.group(1);
                String transposed = transposeChord(currChord, offset, newKey);
                matcher.appendReplacement(stringBuff, transposed + matcher.group(2));
            }
            matcher.appendTail(stringBuff);
            retVal = stringBuff.toString();
        }
        return retVal;
    }

    /**
     * Whitespace is measured as hyphens so that spaces get a visible width. If the chord is at
     * least as wide as the lyric, one hyphen width is added as a gap, and the wider value wins.
     * Example: a 30px chord, a 20px lyric and a 5px hyphen give 35px; with a 40px lyric the result
     * is 40px.
     */
    private void setChordNodeWidth(Element chordElem, String chord, String text) {
        int chordDefTextLength = chordFontMetrics.stringWidth(chord.replaceAll("\\s", "-"));
        int lyricTextLength = textFontMetrics.stringWidth(text.replaceAll("\\s", "-"));
        if (chordDefTextLength >= lyricTextLength) {
            chordDefTextLength += chordFontMetrics.stringWidth("-");
        }
        chordElem.setAttribute("width", String.format("%1$dpx", Math.max(chordDefTextLength, lyricTextLength)));
    }

    @Override
    public Object visitChordGroup(ChordParser.ChordGroupContext ctx) {
        // Strips the brackets from the chord token and joins all text tokens. The method returns
        // without visiting children, so nothing below a chord group is walked.
        String chordVal = ctx.CHORD().getText().replaceAll("\\[|\\]", "");
        String textVal = ctx.TEXT().stream()
                .map(tn -> tn.getText())
                .collect(Collectors.joining(""));
        if (Objects.nonNull(songKey) && Objects.nonNull(transposeKey)) {
            chordVal = transposeChords(chordVal, songKey, transposeKey);
        }
        Element chordElem = xmlDocument.createElement("chord");
        currLineElem.appendChild(chordElem);
        chordElem.setTextContent(textVal);
        chordElem.setAttribute("value", chordVal);
        setChordNodeWidth(chordElem, chordVal, textVal);
        return null;
    }

    @Override
    public Object visitNonValueDirectiveDef(ChordParser.NonValueDirectiveDefContext ctx) {
        Element element = xmlDocument.createElement("directive");
        currLineElem.appendChild(element);
        element.setAttribute("name", ctx.getText());
        element.setAttribute("value", "");
        return null;
    }

    @Override
    public Object visitNumericDirective(ChordParser.NumericDirectiveContext ctx) {
        Element element = xmlDocument.createElement("directive");
        currLineElem.appendChild(element);
        element.setAttribute("name", ctx.numericDirectiveType().getText());
        element.setAttribute("value", ctx.DIGIT().getText());
        return null;
    }

    @Override
    public Object visitTimeSignatureDirective(ChordParser.TimeSignatureDirectiveContext ctx) {
        Element element = xmlDocument.createElement("directive");
        currLineElem.appendChild(element);
        element.setAttribute("name", "time");
        element.setAttribute("value", ctx.TIME_SIGNATURE().getText());
        return null;
    }

    @Override
    public Object visitLine(ChordParser.LineContext ctx) {
        // getText joins the line's tokens, so a line made only of whitespace, or one with no
        // tokens, becomes an empty element.
        String elementType = ctx.getText().matches("^\\s*$") ? "empty" : "line";
        Element element = xmlDocument.createElement(elementType);
        rootElement.appendChild(element);
        currLineElem = element;
        // All text tokens directly under the line are joined into a single leading chord element
        // with an empty value. It is placed before any chord groups that the descent adds.
        if (!ctx.TEXT().isEmpty()) {
            String nonChordedText = ctx.TEXT().stream().map(e -> e.getText()).collect(Collectors.joining());
            Element frontText = xmlDocument.createElement("chord");
            frontText.setAttribute("value", "");
            frontText.setTextContent(nonChordedText);
            setChordNodeWidth(frontText, "", nonChordedText);
            currLineElem.appendChild(frontText);
        }
        // The descent must come after currLineElem is set, because chord groups and directives
        // append to it.
        return super.visitLine(ctx);
    }

    @Override
    public Object visitTextDirective(ChordParser.TextDirectiveContext ctx) {
        Element element = xmlDocument.createElement("directive");
        currLineElem.appendChild(element);
        element.setAttribute("name", ctx.textDirectiveType().getText());
        element.setAttribute("value", ctx.TEXT().getText());
        return null;
    }
}

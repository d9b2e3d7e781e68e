/*
 * Checks PDF rendering end to end and reads the text back with ICEpdf for substring checks. Charts
 * are rendered either through ChordChartRenderer into memory or through RenderAction onto disk.
 * The tests cover transposition, a chart with a broken directive, the file the action writes, and
 * actions run with nothing to act on.
 */
package org.valnefen.chordcharteditor;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.icepdf.core.pobjects.Document;
import org.junit.Test;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.valnefen.chordcharteditor.action.InsertDirectiveAction;
import org.valnefen.chordcharteditor.action.RenderAction;
import org.valnefen.chordcharteditor.action.SplitWindowAction;
import org.valnefen.chordcharteditor.parser.ChordProParsingTest;

public class ChordChartRendererTest {

    /** Renders the chart through the layer's own stylesheet and FOP configuration, and reads back the PDF text. */
    static String renderedText(String chart, String key) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole PDF lands in memory, and ICEpdf reads it from that byte array over its full
        // size.
        ChordChartRenderer.Instance.render(chart, key, out);
        Document pdf = new Document();
        pdf.setByteArray(out.toByteArray(), 0, out.size(), null);
        StringBuilder text = new StringBuilder();
        // A newline follows each page's text, so no single-line expectation can match across a
        // page break.
        for (int page = 0; page < pdf.getNumberOfPages(); page++) {
            text.append(pdf.getPageText(page).toString()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void chartIsRenderedTransposed() throws Exception {
        String text = renderedText(ChordProParsingTest.SAMPLE, "A");
        // The sample is in G, so rendering in A raises each chord a whole step: G becomes A, C
        // becomes D and D7 becomes E7, as the G line in the disk test shows.
        for (String expected : new String[] {"Morning Road", "The Valley Band", "Key: A",
                "A Walking down the D morning road, the E7 sun is on my A back.",
                "F#m Sing it D loud, A/C#sing it E clear"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
    }

    @Test
    public void brokenChartStillRendersWhatParses() throws Exception {
        // The artist directive lacks its colon and closing brace; the title before it and the
        // lyric after it must still appear.
        String text = renderedText("{title: Half Done}\n{artist The Band\n[G]la la", "G");
        assertTrue(text, text.contains("Half Done") && text.contains("la la"));
    }

    @Test
    public void renderButtonWritesThePdfBesideTheChart() throws Exception {
        File dir = Files.createTempDirectory("chart").toFile();
        Files.writeString(new File(dir, "song.crd").toPath(), ChordProParsingTest.SAMPLE);
        ChordProDataObject chart = (ChordProDataObject) DataObject.find(FileUtil.toFileObject(new File(dir, "song.crd")));
        RenderAction render = new RenderAction(chart);
        render.getToolbarPresenter();
        render.actionPerformed(null);
        File pdf = new File(dir, "song-G.pdf");
        // The file may appear after actionPerformed returns, so the test polls every 100 ms, up to
        // 300 times (30 seconds), until the file holds %%EOF. ISO-8859-1 maps every byte to one
        // character, so the binary file can be searched as text.
        for (int wait = 0; wait < 300 && !(pdf.exists() && Files.readString(pdf.toPath(), StandardCharsets.ISO_8859_1).contains("%%EOF")); wait++) {
            Thread.sleep(100);
        }
        Document doc = new Document();
        doc.setFile(pdf.getPath());
        String text = doc.getPageText(0).toString();
        assertTrue(text, text.contains("Morning Road") && text.contains("G Walking down the C morning road, the D7 sun"));
    }

    @Test
    public void toolbarButtonsWithNothingInTheGlobalContextDoNothing() {
        RenderAction render = new RenderAction();
        render.getToolbarPresenter();
        render.actionPerformed(null);
        InsertDirectiveAction insert = new InsertDirectiveAction();
        insert.getToolbarPresenter();
        insert.actionPerformed(null);
        // The test passes as long as none of these calls throws.
        new SplitWindowAction().actionPerformed(null);
    }
}

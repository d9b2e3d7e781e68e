/*
 * Checks the module's registrations through the platform's own lookups. A .crd file resolves to
 * the chord MIME type and data object, and the editor services appear in the MIME lookup for
 * text/chordpro.
 */
package org.valnefen.chordcharteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.text.PlainDocument;

import org.junit.Test;
import org.netbeans.api.editor.mimelookup.MimeLookup;
import org.netbeans.modules.parsing.api.Snapshot;
import org.netbeans.modules.parsing.api.Source;
import org.netbeans.modules.parsing.spi.ParserFactory;
import org.netbeans.modules.parsing.spi.TaskFactory;
import org.netbeans.spi.editor.bracesmatching.BracesMatcherFactory;
import org.netbeans.spi.editor.completion.CompletionProvider;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;
import org.valnefen.chordcharteditor.parser.ChordProParserFactory;
import org.valnefen.chordcharteditor.parser.SyntaxErrorsHighlightingTask;
import org.valnefen.chordcharteditor.parser.autocomp.CPBraceMatcherFactory;
import org.valnefen.chordcharteditor.parser.autocomp.DirectiveCompletionProvider;

public class ModuleRegistrationTest {

    @Test
    public void chartFileOpensAsChordProDataObject() throws Exception {
        // An empty in-memory file named song.crd is enough for the MIME type to be resolved.
        FileObject chart = FileUtil.createMemoryFileSystem().getRoot().createData("song.crd");
        assertEquals("text/chordpro", chart.getMIMEType());
        assertTrue(DataObject.find(chart) instanceof ChordProDataObject);
    }

    @Test
    public void editorServicesAreRegisteredForTheMimeType() {
        PlainDocument doc = new PlainDocument();
        // Source takes the MIME type from this property, so the snapshot counts as a text/chordpro
        // one.
        doc.putProperty("mimeType", "text/chordpro");
        Snapshot snapshot = Source.create(doc).createSnapshot();
        Lookup lookup = MimeLookup.getLookup("text/chordpro");
        // anyMatch allows other providers of the same service to be registered beside this
        // module's.
        assertTrue(lookup.lookupAll(CompletionProvider.class).stream().anyMatch(p -> p instanceof DirectiveCompletionProvider));
        assertTrue(lookup.lookup(BracesMatcherFactory.class) instanceof CPBraceMatcherFactory);
        assertTrue(lookup.lookupAll(ParserFactory.class).stream().anyMatch(p -> p instanceof ChordProParserFactory));
        // Task factories are seen only through what they create, so each is asked for tasks on the
        // snapshot and one must yield the highlighting task.
        assertTrue(lookup.lookupAll(TaskFactory.class).stream()
                .anyMatch(f -> f.create(snapshot).stream().anyMatch(t -> t instanceof SyntaxErrorsHighlightingTask)));
    }
}

/*
 * Builds a multiview window around the sample chart, with a proxy source view and the real
 * preview. It checks that the preview renders in the key the source view offers and renders again
 * when that key changes. The source's lookup holds a ReadKey whose latch opens when a render reads
 * it, so each step waits on that latch rather than on timing.
 */
package org.valnefen.chordcharteditor;

import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.Action;
import javax.swing.JPanel;

import org.junit.Test;
import org.netbeans.core.api.multiview.MultiViewHandler;
import org.netbeans.core.api.multiview.MultiViews;
import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewDescription;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewFactory;
import org.openide.awt.UndoRedo;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;
import org.valnefen.chordcharteditor.parser.ChordProParsingTest;

public class ChordProVisualElementTest {

    /**
     * Each createElement call asks the supplier for an element, the id doubles as display name,
     * and the window is never persisted.
     */
    private record View(String preferredID, Supplier<MultiViewElement> element) implements MultiViewDescription {
        public MultiViewElement createElement() { return element.get(); }
        public int getPersistenceType() { return TopComponent.PERSISTENCE_NEVER; }
        public String getDisplayName() { return preferredID; }
        public Image getIcon() { return null; }
        public HelpCtx getHelpCtx() { return null; }
    }

    /** A key that tells when a render has read it. */
    private static class ReadKey extends TransposeKey {
        final CountDownLatch read = new CountDownLatch(1);

        ReadKey(String key) { super(key); }

        @Override
        public String getKey() {
            // Counting down before returning lets the test see that a render asked for this key;
            // later reads leave the latch at zero.
            read.countDown();
            return super.getKey();
        }
    }

    /** The source view's place, sub-component 0, taken by an element whose lookup holds the key. */
    private static MultiViewElement source(Lookup lookup) {
        // Only the listed methods get real answers, and every other call returns null.
        return (MultiViewElement) Proxy.newProxyInstance(MultiViewElement.class.getClassLoader(), new Class<?>[] {MultiViewElement.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getLookup" -> lookup;
                    case "getVisualRepresentation", "getToolbarRepresentation" -> new JPanel();
                    case "getActions" -> new Action[0];
                    case "getUndoRedo" -> UndoRedo.NONE;
                    case "canCloseElement" -> CloseOperationState.STATE_OK;
                    // Without these cases the default would return null for hashCode, which cannot
                    // unbox to int; identity gives the proxy ordinary object equality.
                    case "hashCode" -> System.identityHashCode(proxy);
                    case "equals" -> proxy == args[0];
                    default -> null;
                });
    }

    @Test
    public void previewRendersAgainInTheKeyPickedInTheSource() throws Exception {
        // An existing folder keeps ICEpdf from asking whether it may create its own.
        System.setProperty("swingri.home", Files.createTempDirectory("icepdf").toString());
        File dir = Files.createTempDirectory("chart").toFile();
        Files.writeString(new File(dir, "song.crd").toPath(), ChordProParsingTest.SAMPLE);
        ChordProDataObject chart = (ChordProDataObject) DataObject.find(FileUtil.toFileObject(new File(dir, "song.crd")));
        InstanceContent keys = new InstanceContent();
        ReadKey startKey = new ReadKey("G");
        keys.add(startKey);
        // The test keeps the content, so it can swap the keys in the source lookup later.
        View sourceView = new View("source", () -> source(new AbstractLookup(keys)));
        TopComponent window = MultiViewFactory.createMultiView(new MultiViewDescription[] {sourceView,
            new View("preview", () -> new ChordProVisualElement(chart.getLookup()))}, sourceView);
        // A top component without a parent counts as showing once it has a peer, so the preview renders.
        window.addNotify();
        MultiViewHandler handler = MultiViews.findMultiViewHandler(window);
        // Perspective 1 is the preview, second in the description array; showing it leads to the
        // first render and its read of G.
        handler.requestVisible(handler.getPerspectives()[1]);
        assertTrue(startKey.read.await(30, TimeUnit.SECONDS));

        // Collecting garbage before changing the key means the second wait also depends on
        // whatever listens to the source lookup still being reachable.
        System.gc();
        ReadKey pickedKey = new ReadKey("A");
        // Replacing the content removes G and adds A in one change, which the preview must answer
        // with a new render that reads A.
        keys.set(List.of(pickedKey), null);
        assertTrue(pickedKey.read.await(30, TimeUnit.SECONDS));
    }
}

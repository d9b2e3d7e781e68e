/*
 * Represents a ChordPro file, recognized by its extensions, as a NetBeans data object that keeps
 * an in-memory copy of the chart text. The copy starts as the file's text at construction and is
 * replaced by the source editor on each edit; every real change marks the object modified and
 * fires a content-changed property event.
 */
package org.valnefen.chordcharteditor;

import java.io.IOException;
import java.util.Objects;

import org.netbeans.core.spi.multiview.text.MultiViewEditorElement;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MIMEResolver.ExtensionRegistration(displayName = "#LBL_ChordPro_LOADER", mimeType = "text/chordpro",
        extension = {"crd", "cho", "chordpro", "chopro"})
@DataObject.Registration(mimeType = "text/chordpro", displayName = "#LBL_ChordPro_LOADER", iconBase = "", position = 300)
public class ChordProDataObject extends MultiDataObject { 
    // Property name of the events setChordContent fires, with old and new text as values.
    public static final String PROP_CHORD_CHART_CONTENT_CHANGED = "org.valnefen.chordcharteditor.ChordChartContentChanged";
    
    private String chordContent;

    public ChordProDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        registerEditor("text/chordpro", true);
        chordContent = pf.asText();
    }

    public String getChordContent() {
        return this.chordContent;
    }
    
    public void setChordContent(String chordContent) {
        // Equal text is a no-op, so resyncing an unchanged document neither marks the object
        // modified nor fires an event; null compares equal only to null.
        if (!Objects.equals(this.chordContent, chordContent)) {
            String oldValue = this.chordContent;
            this.chordContent = chordContent;
            setModified(true);
            firePropertyChange(PROP_CHORD_CHART_CONTENT_CHANGED, oldValue, chordContent);
        }
    }
    
    @Override
    protected int associateLookup() {
        return 1;
    }
    
    @MultiViewElement.Registration(displayName = "#LBL_ChordPro_EDITOR", iconBase = "", mimeType = "text/chordpro",
            persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED, preferredID = "ChordProSource", position = 1000)
    public static MultiViewEditorElement createEditor(Lookup lkp) {
        return new ChordEditorElement(lkp);
    }
}

/*
 * Provides the ChordPro source tab of a multiview editor and keeps the data object's in-memory
 * text equal to the Swing document by pushing the full text into it on every document event.
 * Typing a lone opening brace or bracket also inserts the matching closer. The lazily built
 * toolbar holds split-window, insert-directive and render controls; transpose-key changes from the
 * render action come back through propertyChange and are republished as a TransposeKey in this
 * element's lookup, which merges the host lookup with its own InstanceContent.
 * setMultiViewCallback must run before the toolbar is first built, since the split action is
 * created with the stored callback.
 */
package org.valnefen.chordcharteditor;

import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;
import org.valnefen.chordcharteditor.action.InsertDirectiveAction;
import org.valnefen.chordcharteditor.action.RenderAction;
import org.valnefen.chordcharteditor.action.SplitWindowAction;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.netbeans.core.spi.multiview.text.MultiViewEditorElement;
import org.openide.awt.ToolbarWithOverflow;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;

public class ChordEditorElement extends MultiViewEditorElement implements PropertyChangeListener {
    private final ChordProDataObject dataObj;
    private final DocumentListener   docListener;
    /**
     * The toolbar and its three controls stay null until getToolbarRepresentation first runs;
     * getTransposeKey relies on renderAction, so it may only be called after that.
     */
    private ToolbarWithOverflow      toolbar;
    private RenderAction             renderAction;
    private InsertDirectiveAction    insertDirectiveAction;
    private JToggleButton            btnSplitView;
    private final InstanceContent    content;
    /**
     * Host lookup first, then this element's own content, which holds the published TransposeKey
     * and SplitButtonHider.
     */
    private final Lookup             combinedLookup;
    private MultiViewElementCallback  callback;
    
    // Published in the lookup so that other components can hide
    // the split window button of this toolbar
    public class SplitButtonHider {
        public void hideSplitButton() {
            // Works only once the toolbar has been built, since btnSplitView is created there.
            btnSplitView.setVisible(false);
        }
    }
    
    public ChordEditorElement(Lookup lkp) {
        super(lkp);
        // The host lookup is expected to carry the ChordProDataObject; every listener below writes
        // through dataObj.
        dataObj = lkp.lookup(ChordProDataObject.class);
        content = new InstanceContent();
        combinedLookup = new ProxyLookup(lkp, new AbstractLookup(content));
        
        // We will use this listener to ensure that the content of the
        // source view is what is mapped onto the data object
        docListener = new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                try {
                    String insertedText = e.getDocument().getText(e.getOffset(), e.getLength());
                    // The pattern matches a single brace or bracket and nothing else, so pasting
                    // "[Am" takes the plain full-text sync path and gets no closer.
                    if (insertedText.matches("^[\\{\\[]$")) {
                        // The data object is not synced here. When the closing bracket is
                        // inserted, its own insertUpdate syncs the full text; when one already
                        // follows, the deferred check below syncs it.
                        int offset = e.getOffset();
                        Document doc = e.getDocument();
                        // The closer is inserted on a later event-queue turn because a Swing
                        // document cannot be mutated from inside its own listener notification.
                        SwingUtilities.invokeLater(() -> {
                            try { // Insert the closing bracket unless one already follows
                                // Example: typing "[" at offset 5 of a 5-character document gives
                                // length 6, so "]" goes in at offset 6 and the caret is set to 6,
                                // between the pair. Any closer counts as already present, so "["
                                // typed before "}" gets nothing.
                                if (doc.getLength() <= offset + 1
                                        || !doc.getText(offset + 1, 1).matches("^[\\}\\]]$")) {
                                    doc.insertString(offset + 1, insertedText.equals("{") ? "}" : "]", null);
                                    getEditorPane().setCaretPosition(offset + 1);
                                }
                                else
                                    dataObj.setChordContent(doc.getText(0, doc.getLength()));
                            }
                            catch (Exception e1) {
                                Logger.getLogger(ChordEditorElement.class)
                                      .error("Could not insert matching bracket", e1);
                            }
                        });
                    }
                    else
                        dataObj.setChordContent(e.getDocument().getText(0, e.getDocument().getLength()));
                }
                catch (BadLocationException ex) {
                    Logger.getLogger(ChordEditorElement.class).error("Could not retrieve document content", ex);
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                try {
                    // Deletions and attribute changes resync the whole text; setChordContent
                    // ignores an unchanged string, so attribute-only events do not mark the file
                    // modified.
                    dataObj.setChordContent(e.getDocument().getText(0, e.getDocument().getLength()));
                }
                catch (BadLocationException ex) {
                    Logger.getLogger(ChordEditorElement.class).error("Could not retrieve document content", ex);
                }
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                try {
                    dataObj.setChordContent(e.getDocument().getText(0, e.getDocument().getLength()));
                }
                catch (BadLocationException ex) {
                    Logger.getLogger(ChordEditorElement.class).error("Could not retrieve document content", ex);
                }
            }
        };
        
        content.add(new SplitButtonHider());
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only the transpose-key property is handled; this method also receives the data object's
        // events, such as content changes, which pass through the switch untouched.
        switch (evt.getPropertyName()) {
            case "org.valnefen.chordcharteditor.TransposeKey":
                // The old key is swapped for the new one so lookups return the current key rather
                // than a stale one.
                TransposeKey oldKey = combinedLookup.lookup(TransposeKey.class);
                if (Objects.nonNull(oldKey))
                    content.remove(oldKey);
                content.add(new TransposeKey(evt.getNewValue().toString()));
                break;
        }
    }
    
    public String getTransposeKey() {
        return renderAction.getTransposeKey();
    }
    
    @Override
    public Lookup getLookup() {
        return combinedLookup;
    }

    @Override
    public JComponent getToolbarRepresentation() {
        // Built once and cached; later calls return the same toolbar.
        if (Objects.isNull(toolbar)) {
            toolbar = new ToolbarWithOverflow();
            toolbar.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
            
            btnSplitView = new JToggleButton(new SplitWindowAction(callback));
            toolbar.addSeparator();
            toolbar.add(btnSplitView);
            insertDirectiveAction = new InsertDirectiveAction(this);
            toolbar.add(insertDirectiveAction.getToolbarPresenter());
            renderAction = new RenderAction(dataObj);
            // Registering this element lets transpose-key changes from the render action reach
            // propertyChange.
            renderAction.addPropertyChangeListener(this);
            toolbar.add(renderAction.getToolbarPresenter());
            
            // Seeds the lookup with the render action's starting key, so a TransposeKey exists
            // before any change event arrives.
            content.add(new TransposeKey(renderAction.getTransposeKey()));
        }
        
        return toolbar;
    }
    
    @Override
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        super.setMultiViewCallback(callback); 
        // Stored because the toolbar, built later, hands it to SplitWindowAction.
        this.callback = callback;
    }

    @Override
    public void componentOpened() {
        super.componentOpened();
        // This element hears the data object's property events only between open and close.
        dataObj.addPropertyChangeListener(this);
        SwingUtilities.invokeLater(() -> {
            getEditorPane().getDocument().addDocumentListener(docListener);
        });
    }

    @Override
    public void componentClosed() {
        // Balances the listeners added in componentOpened; the pane is read before super releases it.
        getEditorPane().getDocument().removeDocumentListener(docListener);
        super.componentClosed();
        dataObj.removePropertyChangeListener(this);
    }
}

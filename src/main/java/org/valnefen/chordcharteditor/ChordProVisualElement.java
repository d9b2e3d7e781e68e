package org.valnefen.chordcharteditor;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;
import org.icepdf.core.exceptions.PDFException;
import org.icepdf.core.exceptions.PDFSecurityException;
import org.icepdf.core.pobjects.Document;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.icepdf.ri.common.views.DocumentViewController;
import org.icepdf.ri.common.views.DocumentViewControllerImpl;
import org.icepdf.ri.util.PropertiesManager;
import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.ToolbarWithOverflow;
import org.openide.awt.UndoRedo;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

import rx.Observable;
import rx.Subscription;

/**
 * Multiview element which displays the PDF representation of the chords chart.
 */
@MultiViewElement.Registration(displayName = "#LBL_ChordPro_VISUAL", iconBase = "", mimeType = "text/chordpro",
        persistenceType = TopComponent.PERSISTENCE_NEVER, preferredID = "ChordProVisual", position = 2000)
public final class ChordProVisualElement extends JPanel implements MultiViewElement, PropertyChangeListener
{
    private final ChordProDataObject dataObject;
    private transient MultiViewElementCallback callback;
    /**
     * Set when an update arrives while the view is hidden. componentShowing consumes it.
     */
    private boolean updateRequired = false;
    private final PdfViewerPanel pdfViewPanel;
    private final Observable<String> contentUpdateObservable;
    private final PropertyChangeSupport propChangeSupport;
    private final Subscription subscription;
    /**
     * Held so that its listener on the editor's transpose key lives as long as this element.
     */
    private Lookup.Result<TransposeKey> transposeKeyResult;

    /**
     * The Lookup must hold a ChordProDataObject. The assert checks this only when assertions are
     * enabled.
     */
    public ChordProVisualElement(Lookup lkp)
    {
        dataObject = lkp.lookup(ChordProDataObject.class);
        assert dataObject != null;
        initComponents();
        this.propChangeSupport = new PropertyChangeSupport(this);
        this.pdfViewPanel = new PdfViewerPanel();
        // The panel uses the BorderLayout installed by initComponents, so initComponents must run
        // before this add.
        super.add(pdfViewPanel, BorderLayout.CENTER);

        // Tie this view to the content changed event of the text editor
        this.contentUpdateObservable = Observable.<String> create(subscriber -> this.propChangeSupport.addPropertyChangeListener("org.valnefen.chordcharteditor.ChordChartContentChanged", ev ->
        {
            // A null new value here would throw NullPointerException inside the stream.
            subscriber.onNext(ev.getNewValue().toString());
        })).throttleWithTimeout(2, TimeUnit.SECONDS);
        // Runs only after 2 seconds pass without a further content change, so steady typing keeps
        // postponing the render. RxJava emits on its computation scheduler, so the update is handed
        // to the Swing event thread, where componentShowing reads updateRequired. The emitted text
        // is ignored because the worker re-reads the content from dataObject.
        this.subscription = this.contentUpdateObservable.subscribe(v -> SwingUtilities.invokeLater(() -> updateView()));
    }

    @Override
    public String getName()
    {
        return "ChordProVisualElement";
    }

    /**
     * Renders only while the component is on screen. Otherwise it defers by setting
     * updateRequired.
     */
    private void updateView()
    {
        if (isShowing())
        {
            updateRequired = false;
            pdfViewPanel.updateDocumentView();
        }
        else
            updateRequired = true;
    }

    /**
     * Only content changes are forwarded into the throttled stream. Other properties of the data
     * object are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        switch (evt.getPropertyName())
        {
            case "org.valnefen.chordcharteditor.ChordChartContentChanged":
                // PropertyChangeSupport skips listeners when the old and new values are equal and
                // non-null.
                propChangeSupport.firePropertyChange(evt);
                break;
        }
    }

    private void initComponents()
    {
        setLayout(new BorderLayout());
    }

    @Override
    public JComponent getVisualRepresentation()
    {
        return this;
    }

    @Override
    public JComponent getToolbarRepresentation()
    {
        return this.pdfViewPanel.getToolbar();
    }

    @Override
    public Action[] getActions()
    {
        return new Action[0];
    }

    @Override
    public Lookup getLookup()
    {
        return dataObject.getLookup();
    }

    @Override
    public void componentOpened()
    {
        dataObject.addPropertyChangeListener(this);
        updateView();
    }

    @Override
    public void componentClosed()
    {
        dataObject.removePropertyChangeListener(this);
        // The subscription is created only in the constructor, so after this the element no longer
        // reacts to content changes.
        this.subscription.unsubscribe();
    }

    @Override
    public void componentShowing()
    {
        if (updateRequired)
            updateView();
    }

    @Override
    public void componentHidden()
    {
    }

    @Override
    public void componentActivated()
    {
    }

    @Override
    public void componentDeactivated()
    {
    }

    @Override
    public UndoRedo getUndoRedo()
    {
        return UndoRedo.NONE;
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback callback)
    {
        this.callback = callback;
        // Sub-component 0 is taken to be the text editor whose lookup carries the TransposeKey.
        // doInBackground relies on the same index.
        TopComponent.SubComponent editor = callback.getTopComponent().getSubComponents()[0];

        // Listen to changes to the transposed key so that we can rerender the chart.
        transposeKeyResult = editor.getLookup().lookupResult(TransposeKey.class);
        transposeKeyResult.addLookupListener(ev -> SwingUtilities.invokeLater(() -> updateView()));
    }

    @Override
    public CloseOperationState canCloseElement()
    {
        return CloseOperationState.STATE_OK;
    }

    /**
     * Renders the chord chart in the background.
     */
    private class DocumentLoaderWorker extends SwingWorker<Document, Document>
    {
        private final PdfViewerPanel viewPanel;

        public DocumentLoaderWorker(PdfViewerPanel viewPanel)
        {
            this.viewPanel = viewPanel;
        }

        /**
         * Runs off the event thread. The busy state is cleared in finally even when rendering
         * throws. The exception then reaches done through get() as an ExecutionException.
         */
        @Override
        protected Document doInBackground() throws ChordChartRenderer.InvalidChordChartException, PDFException, PDFSecurityException, IOException
        {
            callback.getTopComponent().makeBusy(true);
            Document doc = null;
            TopComponent.SubComponent editor = callback.getTopComponent().getSubComponents()[0];
            // 10000 is only the starting capacity. The buffer grows to fit the whole PDF.
            ByteArrayOutputStream outStream = new ByteArrayOutputStream(10000);
            try
            {
                ChordChartRenderer.Instance.render(dataObject.getChordContent(), editor.getLookup().lookup(TransposeKey.class).getKey(), outStream);
                doc = new Document();
                doc.setInputStream(new ByteArrayInputStream(outStream.toByteArray()), null);
            }
            finally
            {
                callback.getTopComponent().makeBusy(false);
            }
            return doc;
        }

        /**
         * Runs on the event thread, so the viewer can be updated directly.
         */
        @Override
        protected void done()
        {
            if (viewPanel.latestWorker != this)
                return;
            try
            {
                Document newDoc = get();
                // Read before openDocument closes the old document and replaces it. The page is
                // restored only if the new chart still has it: with currPage 2 and a 2-page result,
                // the check fails and the view stays at the top.
                int currPage = viewPanel.getSwingController().getCurrentPageNumber();
                viewPanel.getSwingController().openDocument(newDoc, dataObject.getPrimaryFile().getNameExt());
                // The view type and fit mode repeat the values passed to SwingViewBuilder and the
                // pagefitMode property. Keep all of them in step.
                viewPanel.getSwingController().getDocumentViewController().setViewType(DocumentViewControllerImpl.ONE_COLUMN_VIEW);
                viewPanel.getSwingController().getDocumentViewController().setFitMode(DocumentViewController.PAGE_FIT_WINDOW_WIDTH);
                viewPanel.getSwingController().getDocumentViewController().getVerticalScrollBar().setValue(0);
                if (currPage >= 0 && currPage < newDoc.getNumberOfPages())
                    viewPanel.getSwingController().showPage(currPage);
                viewPanel.revalidate();
            }
            catch (InterruptedException | ExecutionException ex)
            {
                System.out.println("Render error");
                Logger.getLogger(ChordProVisualElement.class).error(ex);
            }
        }
    }

    /**
     * The viewer panel in an easier to manage container.
     */
    private class PdfViewerPanel extends JPanel
    {
        private final SwingController swingController;
        private ToolbarWithOverflow toolbar;
        private DocumentLoaderWorker latestWorker;

        public PdfViewerPanel()
        {
            super(new BorderLayout());

            this.swingController = new SwingController();
            // The ClassLoader from the default Lookup lets the ICEpdf message bundle resolve
            // across module boundaries.
            PropertiesManager propManager = new PropertiesManager(System.getProperties(),
                                                                  ResourceBundle.getBundle("org.icepdf.ri.resources.MessageBundle", Locale.getDefault(), Lookup.getDefault().lookup(ClassLoader.class)));
            propManager.setBoolean("application.statusbar.show.viewmode", false);
            propManager.setInt("document.pagefitMode", DocumentViewController.PAGE_FIT_WINDOW_WIDTH);

            SwingViewBuilder builder = new SwingViewBuilder(this.swingController, propManager, null, false,
                                                            SwingViewBuilder.TOOL_BAR_STYLE_FIXED, null,
                                                            DocumentViewControllerImpl.ONE_COLUMN_VIEW,
                                                            DocumentViewController.PAGE_FIT_WINDOW_WIDTH);
            JPanel viewPanel = builder.buildViewerPanel();
            // The viewer panel holds a toolbar of its own at its top, whose buttons the second
            // build below takes over: only the toolbar built here is shown.
            viewPanel.remove(((BorderLayout) viewPanel.getLayout()).getLayoutComponent(BorderLayout.NORTH));
            this.toolbar = new ToolbarWithOverflow();
            // Adding a component to the new toolbar removes it from the built one. Iterating the
            // array returned by getComponents keeps the loop stable while that happens.
            Stream.of(builder.buildCompleteToolBar(true).getComponents()).forEach(c -> this.toolbar.add(c));
            super.add(viewPanel, BorderLayout.CENTER);
        }

        public SwingController getSwingController()
        {
            return this.swingController;
        }

        /**
         * @return the toolbar
         */
        public ToolbarWithOverflow getToolbar()
        {
            return toolbar;
        }

        /**
         * Each call starts an independent worker. Overlapping calls can finish in any order, so
         * only the latest one started is shown.
         */
        public void updateDocumentView()
        {
            DocumentLoaderWorker loaderWorker = new DocumentLoaderWorker(this);
            latestWorker = loaderWorker;
            loaderWorker.execute();
        }
    }
}

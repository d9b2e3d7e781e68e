/*
 * Provides a toolbar with a transpose-key combo box and a render button that writes the chart as a
 * PDF next to its source file. The combo box is built lazily on the first getToolbarPresenter
 * call. It preselects the chart's own key directive or the configured default, and each later
 * selection fires PROP_TRANSPOSE_KEY to the action's listeners. actionPerformed takes the current
 * content and selected key and hands them to a SwingWorker. The worker renders on a background
 * thread under a progress indicator and refreshes the folder so the new file shows up.
 */
package org.valnefen.chordcharteditor.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;

import org.valnefen.chordcharteditor.ChordChartRenderer;
import org.valnefen.chordcharteditor.ChordProDataObject;
import org.valnefen.chordcharteditor.option.ChordChartsPanel;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.ImageUtilities;
import org.openide.util.NbPreferences;
import org.openide.util.Utilities;
import org.openide.util.actions.Presenter;

public final class RenderAction extends AbstractAction implements Presenter.Toolbar
{
    /**
     * Fired with the new key as new value and null as old value; because the old value is null,
     * the event is sent even when the same key is picked again.
     */
    public static final String PROP_TRANSPOSE_KEY = "org.valnefen.chordcharteditor.TransposeKey";
    /**
     * Keys offered in the combo box; also the list a key found in the chart must match to become
     * the preselection.
     */
    private static final String[] RENDER_KEYS =
    {
        "Ab", "A", "Am", "Bb", "Bbm", "B", "Bm", "C", "Cm", "C#m", "Db", "D", "Dm", "D#m", "Eb", "Ebm", "E", "Em", "F", "Fm", "F#", "F#m", "Gb", "G", "Gm", "G#m"
    };
    private static final String RENDER_ICON_PATH = "org/valnefen/chordcharteditor/action/img/render.png";
    private static final ImageIcon RENDER_ICON = ImageUtilities.loadImageIcon(RENDER_ICON_PATH, true);
    private final ChordProDataObject dataObj;
    private JComboBox cboTransposeKey;
    private JToolBar toolbarComponent;

    public RenderAction()
    {
        this(Utilities.actionsGlobalContext().lookup(ChordProDataObject.class));
    }

    public RenderAction(ChordProDataObject context)
    {
        super(null, RENDER_ICON);
        dataObj = context;
        putValue(SHORT_DESCRIPTION, Bundle.TT_Render());
    }

    public String getTransposeKey()
    {
        return cboTransposeKey.getSelectedItem().toString();
    }

    private void initComponents()
    {
        // Falls back to "G" when no preference is stored.
        String defaultTransposeValue = NbPreferences.forModule(ChordChartsPanel.class).get("org.valnefen.chordcharteditor.option.DefaultSongKey", "G");
        // Takes the first "{key:" directive, case-sensitive. E.g. "{key: F#m}" yields "F#m", while
        // "{Key: D}" is not matched. A key missing from the list, such as "G#", keeps the default.
        Pattern pattern = Pattern.compile("\\{key\\:\\s*([A-G][b#]?m?)");
        // Without a data object only the preference default is used.
        if (Objects.nonNull(dataObj))
        {
            Matcher matcher = pattern.matcher(dataObj.getChordContent());
            if (matcher.find() && Arrays.asList(RENDER_KEYS).contains(matcher.group(1)))
                defaultTransposeValue = matcher.group(1);
        }
        cboTransposeKey = new JComboBox<>(RENDER_KEYS);
        cboTransposeKey.setToolTipText(Bundle.TT_TransposeKey());
        // A non-editable JComboBox ignores items not in its list.
        cboTransposeKey.setSelectedItem(defaultTransposeValue);
        // The listener is added after setSelectedItem, so the initial preselection fires no event.
        cboTransposeKey.addActionListener(e -> firePropertyChange(PROP_TRANSPOSE_KEY, null, cboTransposeKey.getSelectedItem().toString()));

        this.toolbarComponent = new JToolBar("Render");
        this.toolbarComponent.add(new JLabel(Bundle.CTL_RenderTransposeKey() + ":"));
        this.toolbarComponent.add(cboTransposeKey);
        // Adding the action itself places its render button after the combo box.
        this.toolbarComponent.add(this);
    }

    @Override
    public Component getToolbarPresenter()
    {
        // The first call builds the components; later calls return the same toolbar.
        if (Objects.isNull(cboTransposeKey))
            initComponents();
        return this.toolbarComponent;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // An empty chart, or none at all in the global context at construction, produces no file.
        if (Objects.nonNull(dataObj) && !dataObj.getChordContent().isEmpty())
        {
            // Content and key are read here, so edits made while the worker runs do not change
            // this render.
            ChordChartRenderWorker worker = new ChordChartRenderWorker(dataObj.getChordContent(), cboTransposeKey.getSelectedItem().toString());
            worker.execute();
        }
    }

    /**
     * Worker to render the chord chart.
     */
    private class ChordChartRenderWorker extends SwingWorker<File, Void>
    {
        private final String chordContent;
        private final String renderKey;

        public ChordChartRenderWorker(String chordContent, String renderKey)
        {
            this.chordContent = chordContent;
            this.renderKey = renderKey;
        }

        @Override
        protected File doInBackground()
        {
            FileObject crdFile = dataObj.getPrimaryFile();
            // Output goes beside the source, named from the file name without extension plus the
            // key: "song.crd" rendered in "Am" becomes "song-Am.pdf", replacing any earlier file
            // of that name.
            File retFile = new File(FileUtil.toFile(crdFile.getParent()), String.format("%1$s-%2$s.pdf", crdFile.getName(), renderKey));

            ProgressHandle progHandle = ProgressHandleFactory.createHandle(Bundle.MSG_Rendering(retFile.getName()));
            // The handle is finished in the finally block, so it ends whether rendering succeeds
            // or fails.
            progHandle.start();
            try
            {
                try (FileOutputStream foStream = new FileOutputStream(retFile);
                        BufferedOutputStream buffStream = new BufferedOutputStream(foStream))
                {

                    ChordChartRenderer.Instance.render(chordContent, renderKey, buffStream);
                    // Refreshing the parent folder lets the IDE notice the new PDF.
                    dataObj.getPrimaryFile().getParent().refresh();
                }
            }
            catch (Exception ex)
            {
                // A failure is reported only in the status bar; the worker still returns the same
                // File.
                StatusDisplayer.getDefault().setStatusText(Bundle.ERR_Rendering(retFile.getName()));
            }
            finally
            {
                progHandle.finish();
            }
            return retFile;
        }

        @Override
        protected void done()
        {
            // done adds nothing to the default, so the returned File is not read here.
            super.done();
        }
    }
}

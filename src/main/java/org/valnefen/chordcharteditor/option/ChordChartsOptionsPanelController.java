/*
 * Hooks the chord-chart settings page into the Advanced section of Tools > Options. The options
 * dialog calls update to fill the panel from preferences and applyChanges to write the panel back.
 * Both calls go through one panel that is created on first use.
 */
package org.valnefen.chordcharteditor.option;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

@OptionsPanelController.SubRegistration(location = "Advanced",
        displayName = "#AdvancedOption_DisplayName_ChordCharts",
        keywords = "#AdvancedOption_Keywords_ChordCharts",
        keywordsCategory = "Advanced/ChordCharts")
public final class ChordChartsOptionsPanelController extends OptionsPanelController {

    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private ChordChartsPanel panel;

    @Override
    public void update() {
        getPanel().load();
    }

    @Override
    public void applyChanges() {
        getPanel().store();
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isChanged() {
        return true;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    /**
     * Creates the panel on the first call and returns that same instance afterwards, so load,
     * store and the component shown in the dialog all act on one set of fields.
     */
    private ChordChartsPanel getPanel() {
        if (panel == null) {
            panel = new ChordChartsPanel();
        }
        return panel;
    }
}

/*
 * Checks that the options panel copies preferences into its fields and back unchanged. It also
 * checks that a tempo typed but not committed is still stored.
 */
package org.valnefen.chordcharteditor.option;

import static org.junit.Assert.assertEquals;

import java.util.prefs.Preferences;

import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.junit.Test;
import org.openide.util.NbPreferences;

public class ChordChartsPanelTest {

    @Test
    public void panelStoresWhatItLoads() throws Exception {
        Preferences prefs = NbPreferences.forModule(ChordChartsPanel.class);
        String prefix = "org.valnefen.chordcharteditor.option.";
        prefs.put(prefix + "DefaultTextFont", "DejaVu Serif");
        prefs.put(prefix + "DefaultChordSize", "18");
        prefs.putInt(prefix + "DefaultTempo", 72);
        prefs.put(prefix + "DefaultTimeSignature", "6/8");
        ChordChartsPanel panel = new ChordChartsPanel();
        panel.load();
        // Clearing after load means whatever store writes comes only from the fields; the song
        // key, not put by this test, is expected back as load's default G.
        prefs.clear();
        panel.store();
        assertEquals("DejaVu Serif", prefs.get(prefix + "DefaultTextFont", null));
        assertEquals("18", prefs.get(prefix + "DefaultChordSize", null));
        assertEquals(72, prefs.getInt(prefix + "DefaultTempo", 0));
        assertEquals("6/8", prefs.get(prefix + "DefaultTimeSignature", null));
        assertEquals("G", prefs.get(prefix + "DefaultSongKey", null));
    }

    @Test
    public void typedTempoIsStoredWithoutLeavingTheField() throws Exception {
        ChordChartsPanel panel = new ChordChartsPanel();
        panel.load();
        // Child 0 is the field grid; in its label and field pairs the tempo spinner is the sixth
        // field, child 11.
        JSpinner tempo = (JSpinner) ((JPanel) panel.getComponent(0)).getComponent(11);
        ((JSpinner.DefaultEditor) tempo.getEditor()).getTextField().setText("132");
        // The text set on the editor is not committed, so a stored 132 shows store commits it
        // first.
        panel.store();
        assertEquals(132, NbPreferences.forModule(ChordChartsPanel.class).getInt("org.valnefen.chordcharteditor.option.DefaultTempo", 0));
    }
}

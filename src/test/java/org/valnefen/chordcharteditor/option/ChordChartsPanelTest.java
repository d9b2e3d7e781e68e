package org.valnefen.chordcharteditor.option;

import static org.junit.Assert.assertEquals;

import java.util.prefs.Preferences;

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
        prefs.clear();
        panel.store();
        assertEquals("DejaVu Serif", prefs.get(prefix + "DefaultTextFont", null));
        assertEquals("18", prefs.get(prefix + "DefaultChordSize", null));
        assertEquals(72, prefs.getInt(prefix + "DefaultTempo", 0));
        assertEquals("6/8", prefs.get(prefix + "DefaultTimeSignature", null));
        assertEquals("G", prefs.get(prefix + "DefaultSongKey", null));
    }
}

/*
 * Shows seven render defaults as labelled fields and copies them between those fields and this
 * module's NbPreferences node. load fills every field from preferences and uses a default where a
 * key is absent. store writes every field back under the same keys. Font, song key and time
 * signature are plain text. The two sizes are spinners saved as strings, while the tempo is a
 * spinner saved with putInt and read with getInt.
 */
package org.valnefen.chordcharteditor.option;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.text.ParseException;
import java.util.prefs.Preferences;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.openide.util.NbBundle;
import org.openide.util.NbPreferences;

/**
 * The render defaults in Tools > Options. They are kept in this module's preferences, where
 * ChordChartRenderer and RenderAction read them.
 */
public final class ChordChartsPanel extends JPanel {

    /**
     * Every key is this prefix plus a setting name, e.g. PREFIX + "DefaultTempo"; the tests build
     * the same full names.
     */
    private static final String PREFIX = "org.valnefen.chordcharteditor.option.";

    private final JTextField txtTextFont = new JTextField();
    private final JSpinner spnTextSize = new JSpinner(new SpinnerNumberModel(14, 1, 200, 1));
    private final JTextField txtChordFont = new JTextField();
    private final JSpinner spnChordSize = new JSpinner(new SpinnerNumberModel(14, 1, 200, 1));
    private final JTextField txtSongKey = new JTextField();
    private final JSpinner spnTempo = new JSpinner(new SpinnerNumberModel(100, 1, 400, 1));
    private final JTextField txtTimeSignature = new JTextField();

    public ChordChartsPanel() {
        super(new BorderLayout());
        // Zero rows and two columns let the grid grow by one row per addField call, with the label
        // on the left and the field on the right. That puts fields at odd child indexes: the tempo
        // spinner, the sixth field, is child 11.
        JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
        addField(fields, "LBL_DefaultTextFont", txtTextFont);
        addField(fields, "LBL_DefaultTextSize", spnTextSize);
        addField(fields, "LBL_DefaultChordFont", txtChordFont);
        addField(fields, "LBL_DefaultChordSize", spnChordSize);
        addField(fields, "LBL_DefaultSongKey", txtSongKey);
        addField(fields, "LBL_DefaultTempo", spnTempo);
        addField(fields, "LBL_DefaultTimeSignature", txtTimeSignature);
        add(fields, BorderLayout.NORTH);
    }

    private static void addField(JPanel fields, String labelKey, Component field) {
        fields.add(new JLabel(NbBundle.getMessage(ChordChartsPanel.class, labelKey)));
        fields.add(field);
    }

    private static Preferences preferences() {
        return NbPreferences.forModule(ChordChartsPanel.class);
    }

    /**
     * The number the spinner shows: text typed into it and not yet committed is committed first.
     * Text that is no valid number leaves the last committed value.
     */
    private static Object shownValue(JSpinner spinner) {
        try {
            // commitEdit parses the editor's text into the model; without it, a value typed but
            // not yet confirmed would be missed by store.
            spinner.commitEdit();
        } catch (ParseException ex) {
            // The last committed value stays.
        }
        return spinner.getValue();
    }

    void load() {
        Preferences prefs = preferences();
        txtTextFont.setText(prefs.get(PREFIX + "DefaultTextFont", "Arial"));
        // The stored size string becomes an Integer, the same type the int-built spinner model
        // holds.
        spnTextSize.setValue(Integer.valueOf(prefs.get(PREFIX + "DefaultTextSize", "14")));
        txtChordFont.setText(prefs.get(PREFIX + "DefaultChordFont", "Arial"));
        spnChordSize.setValue(Integer.valueOf(prefs.get(PREFIX + "DefaultChordSize", "14")));
        txtSongKey.setText(prefs.get(PREFIX + "DefaultSongKey", "G"));
        spnTempo.setValue(prefs.getInt(PREFIX + "DefaultTempo", 100));
        txtTimeSignature.setText(prefs.get(PREFIX + "DefaultTimeSignature", "4/4"));
    }

    void store() {
        Preferences prefs = preferences();
        prefs.put(PREFIX + "DefaultTextFont", txtTextFont.getText());
        prefs.put(PREFIX + "DefaultTextSize", shownValue(spnTextSize).toString());
        prefs.put(PREFIX + "DefaultChordFont", txtChordFont.getText());
        prefs.put(PREFIX + "DefaultChordSize", shownValue(spnChordSize).toString());
        prefs.put(PREFIX + "DefaultSongKey", txtSongKey.getText());
        // The cast holds because a model built from int arguments holds Integer values.
        prefs.putInt(PREFIX + "DefaultTempo", (Integer) shownValue(spnTempo));
        prefs.put(PREFIX + "DefaultTimeSignature", txtTimeSignature.getText());
    }
}

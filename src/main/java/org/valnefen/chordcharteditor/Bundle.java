/*
 * Supplies localized display labels by looking up fixed keys in this package's NbBundle resources,
 * one static accessor per key.
 */
package org.valnefen.chordcharteditor;

import org.openide.util.NbBundle;

class Bundle {

    static String LBL_ChordPro_EDITOR() {
        return NbBundle.getMessage(Bundle.class, "LBL_ChordPro_EDITOR");
    }
    static String LBL_ChordPro_LOADER() {
        return NbBundle.getMessage(Bundle.class, "LBL_ChordPro_LOADER");
    }

    private Bundle() {
    }
    static String LBL_ChordPro_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_ChordPro_VISUAL");
    }
}

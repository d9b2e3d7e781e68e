/*
 * Looks up the localized display name and search keywords for the ChordCharts advanced option
 * through NbBundle, keyed by the method names.
 */
package org.valnefen.chordcharteditor.option;

import org.openide.util.NbBundle;

class Bundle {

    private Bundle() {
    }

    static String AdvancedOption_DisplayName_ChordCharts() {
        return NbBundle.getMessage(Bundle.class, "AdvancedOption_DisplayName_ChordCharts");
    }

    static String AdvancedOption_Keywords_ChordCharts() {
        return NbBundle.getMessage(Bundle.class, "AdvancedOption_Keywords_ChordCharts");
    }
    
}

/*
 * Toggles the multiview window between split and unsplit by invoking actions from the top
 * component's own action map. The action's selected state at the time of the call decides which:
 * true splits horizontally and then hides the split button of the second view, false clears the
 * split. The action starts unselected, so the first toggle splits.
 */
package org.valnefen.chordcharteditor.action;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.valnefen.chordcharteditor.ChordEditorElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;

public final class SplitWindowAction extends AbstractAction
{
    private static final String SPLIT_VIEW_ICON_PATH = "org/valnefen/chordcharteditor/action/img/split.png";
    private static final ImageIcon SPLIT_VIEW_ICON = ImageUtilities.loadImageIcon(SPLIT_VIEW_ICON_PATH, true);
    /**
     * Captured once at construction; the no-argument constructor takes it from the global action
     * context and may get null.
     */
    private final MultiViewElementCallback callback;

    public SplitWindowAction()
    {
        this(Utilities.actionsGlobalContext().lookup(MultiViewElementCallback.class));
    }

    public SplitWindowAction(MultiViewElementCallback callback)
    {
        super(Bundle.CTL_SplitWindowAction(), SPLIT_VIEW_ICON);
        this.callback = callback;
        putValue(SHORT_DESCRIPTION, Bundle.TT_SplitWindow());

        // Acts as a toggle; starts in the unsplit state.
        putValue(Action.SELECTED_KEY, false);
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // callback is null when the global context held no MultiViewElementCallback at construction.
        if (Objects.isNull(callback))
            return;
        if ((Boolean) getValue(Action.SELECTED_KEY))
        {
            // Going into split mode: split the window, then hide the split button of the second view.
            Action splitAction = callback.getTopComponent().getActionMap().get("splitWindowHorizantally");
            // The split runs first because the hider is looked up afterwards in sub-component 1.
            splitAction.actionPerformed(ev);
            ChordEditorElement.SplitButtonHider hider = callback.getTopComponent().getSubComponents()[1].getLookup().lookup(ChordEditorElement.SplitButtonHider.class);
            hider.hideSplitButton();
        }
        else
        {
            // The unselected state undoes an earlier split through the top component's clearSplit
            // action.
            Action clearSplit = callback.getTopComponent().getActionMap().get("clearSplit");
            clearSplit.actionPerformed(ev);
        }
    }
}

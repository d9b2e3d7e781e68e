package org.valnefen.chordcharteditor.action;

import org.openide.util.NbBundle;

/**
 * Typed accessors for this package's Bundle properties. Each method name equals its message key,
 * so a renamed key needs a matching method.
 */
class Bundle
{

    /**
     * @return the value of CTL_InsertDirectiveAction
     */
    static String CTL_InsertDirectiveAction()
    {
        return NbBundle.getMessage(Bundle.class, "CTL_InsertDirectiveAction");
    }

    /**
     * @return the value of CTL_RenderAction
     */
    static String CTL_RenderAction()
    {
        return NbBundle.getMessage(Bundle.class, "CTL_RenderAction");
    }

    /**
     * @return the value of CTL_RenderTransposeKey
     */
    static String CTL_RenderTransposeKey()
    {
        return NbBundle.getMessage(Bundle.class, "CTL_RenderTransposeKey");
    }

    /**
     * @return the value of CTL_SplitWindowAction
     */
    static String CTL_SplitWindowAction()
    {
        return NbBundle.getMessage(Bundle.class, "CTL_SplitWindowAction");
    }

    /**
     * @param Name_of_file_that_could_not_be_rendered
     * @return the value of ERR_Rendering
     */
    static String ERR_Rendering(Object Name_of_file_that_could_not_be_rendered)
    {
        // The argument fills the first placeholder of the ERR_Rendering message.
        return NbBundle.getMessage(Bundle.class, "ERR_Rendering", Name_of_file_that_could_not_be_rendered);
    }

    /**
     * @return the value of LBL_Directives
     */
    static String LBL_Directives()
    {
        return NbBundle.getMessage(Bundle.class, "LBL_Directives");
    }

    /**
     * @param Name_of_file_being_rendered
     * @return the value of MSG_Rendering
     */
    static String MSG_Rendering(Object Name_of_file_being_rendered)
    {
        // The argument fills the first placeholder of the MSG_Rendering message.
        return NbBundle.getMessage(Bundle.class, "MSG_Rendering", Name_of_file_being_rendered);
    }

    /**
     * @return the value of TT_DirectiveSelection
     */
    static String TT_DirectiveSelection()
    {
        return NbBundle.getMessage(Bundle.class, "TT_DirectiveSelection");
    }

    /**
     * @return the value of TT_InsertDirective
     */
    static String TT_InsertDirective()
    {
        return NbBundle.getMessage(Bundle.class, "TT_InsertDirective");
    }

    /**
     * @return the value of TT_Render
     */
    static String TT_Render()
    {
        return NbBundle.getMessage(Bundle.class, "TT_Render");
    }

    /**
     * @return the value of TT_SplitWindow
     */
    static String TT_SplitWindow()
    {
        return NbBundle.getMessage(Bundle.class, "TT_SplitWindow");
    }

    /**
     * @return the value of TT_TransposeKey
     */
    static String TT_TransposeKey()
    {
        return NbBundle.getMessage(Bundle.class, "TT_TransposeKey");
    }

    /**
     * Only the static accessors are meant to be used, so instances are prevented.
     */
    private Bundle()
    {
    }
}

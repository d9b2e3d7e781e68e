/*
 * Offers a toolbar with a combo box of directive names and a button that inserts the chosen
 * directive into the chord editor at the caret. The toolbar is built lazily on the first
 * getToolbarPresenter call, so cboDirectives stays null until then and getDirective relies on that
 * call having happened. The target editor is fixed when the action is constructed. After an
 * insert, the caret lands inside the braces, ready for the directive's value.
 */
package org.valnefen.chordcharteditor.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.text.Document;

import org.valnefen.chordcharteditor.ChordEditorElement;
import org.valnefen.chordcharteditor.parser.autocomp.DirectiveCompletionProvider;
import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;
import org.openide.util.actions.Presenter;

public final class InsertDirectiveAction extends AbstractAction implements Presenter.Toolbar
{
    private static final String INSERT_ICON_PATH = "org/valnefen/chordcharteditor/action/img/add.png";
    private static final ImageIcon INSERT_ICON = ImageUtilities.loadImageIcon(INSERT_ICON_PATH, true);
    /**
     * Captured once at construction; the no-argument constructor takes it from the global action
     * context and may get null.
     */
    private final ChordEditorElement editor;
    private JComboBox cboDirectives;
    private JToolBar toolbarComponent;

    public InsertDirectiveAction()
    {
        this(Utilities.actionsGlobalContext().lookup(ChordEditorElement.class));
    }

    public InsertDirectiveAction(ChordEditorElement context)
    {
        super(null, INSERT_ICON);
        this.editor = context;
        putValue(SHORT_DESCRIPTION, Bundle.TT_InsertDirective());
    }

    public String getDirective()
    {
        return cboDirectives.getSelectedItem().toString();
    }

    private void initComponents()
    {
        // Only the first element of each DIRECTIVES entry is used, with every ": " removed, so an
        // entry "title: " would show as "title".
        cboDirectives = new JComboBox(Stream.of(DirectiveCompletionProvider.DIRECTIVES).map(p -> p[0].replace(": ", "")).collect(Collectors.toList()).toArray());
        cboDirectives.setToolTipText(Bundle.TT_DirectiveSelection());
        this.toolbarComponent = new JToolBar("Insert");
        this.toolbarComponent.add(new JLabel(Bundle.LBL_Directives() + ":"));
        this.toolbarComponent.add(cboDirectives);
        // Adding the action itself places its icon button after the combo box.
        this.toolbarComponent.add(this);
    }

    @Override
    public Component getToolbarPresenter()
    {
        // The first call builds the components; later calls return the same toolbar.
        if (Objects.isNull(cboDirectives))
            initComponents();
        return this.toolbarComponent;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // editor is null when the global context held no ChordEditorElement at construction.
        if (Objects.isNull(this.editor))
            return;
        Document doc = this.editor.getEditorPane().getDocument();
        // Any exception thrown in this block is caught below and dropped, so the steps after it
        // are skipped without a message.
        try
        {
            String directive = cboDirectives.getSelectedItem().toString();
            // For "title" this gives "{title: }", nine characters, i.e. the directive length plus
            // four.
            String insertText = String.format("{%1$s: }", directive);
            int caretPos = editor.getEditorPane().getCaretPosition();
            // The caret is then set to caretPos plus the directive length plus 3: for "title"
            // inserted at 10 that is 18, just after the space and before the closing brace.
            doc.insertString(caretPos, insertText, null);

            // Position the cursor after the ":"
            this.editor.getEditorPane().setCaretPosition(caretPos + directive.length() + 3);
            // Gives keyboard focus back to the editor pane after the toolbar click.
            this.editor.getEditorPane().requestFocus();
        }
        catch (Exception ex)
        {

        }
    }
}

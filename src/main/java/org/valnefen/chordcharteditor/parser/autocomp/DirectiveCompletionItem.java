/*
 * Holds one completion entry and rewrites the document when the entry is chosen. The text typed
 * since startOffset is removed and the item's text is inserted in its place. The same text serves
 * as label, sort key and insert prefix, and the description is shown beside it in the list.
 */
package org.valnefen.chordcharteditor.parser.autocomp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;
import org.netbeans.api.editor.completion.Completion;
import org.netbeans.spi.editor.completion.CompletionItem;
import org.netbeans.spi.editor.completion.CompletionTask;
import org.netbeans.spi.editor.completion.support.CompletionUtilities;

/**
 * A directive name or value offered by DirectiveCompletionProvider. Choosing it puts its text in
 * place of what was typed from startOffset to caretOffset.
 */
public class DirectiveCompletionItem implements CompletionItem
{

    private final String text;
    private final String description;
    private final int startOffset;
    private final int caretOffset;

    public DirectiveCompletionItem(final String text, final String description, final int startOffset, final int caretOffset)
    {
        this.text = text;
        this.description = description;
        this.startOffset = startOffset;
        this.caretOffset = caretOffset;
    }

    @Override
    public void defaultAction(final JTextComponent component)
    {
        try
        {
            Document doc = component.getDocument();
            // Removing before inserting at the same offset replaces the typed part. For example,
            // startOffset 1, caretOffset 3 and text "title" remove two characters and leave
            // "title" starting at offset 1.
            doc.remove(startOffset, caretOffset - startOffset);
            doc.insertString(startOffset, text, null);
            // Reached only when both edits succeed; on a BadLocationException the popup stays open
            // and the failure is logged.
            Completion.get().hideAll();
        }
        catch (final BadLocationException ex)
        {
            Logger.getLogger(DirectiveCompletionItem.class).error("Could not insert completion", ex);
        }
    }

    @Override
    public void processKeyEvent(final KeyEvent evt)
    {
    }

    @Override
    public int getPreferredWidth(final Graphics g, final Font defaultFont)
    {
        return CompletionUtilities.getPreferredWidth(text, description, g, defaultFont);
    }

    @Override
    public void render(final Graphics g, final Font defaultFont, final Color defaultColor, final Color backgroundColor,
            final int width, final int height, final boolean selected)
    {
        // A selected row draws its text in white, other rows in the list's default colour.
        CompletionUtilities.renderHtml(null, text, description, g, defaultFont,
                selected ? Color.white : defaultColor, width, height, selected);
    }

    @Override
    public CompletionTask createDocumentationTask()
    {
        return null;
    }

    @Override
    public CompletionTask createToolTipTask()
    {
        return null;
    }

    @Override
    public boolean instantSubstitution(final JTextComponent component)
    {
        // Never inserts on its own, even when it is the only entry left.
        return false;
    }

    @Override
    public int getSortPriority()
    {
        // Every item has priority 0, so items are ordered by getSortText.
        return 0;
    }

    @Override
    public CharSequence getSortText()
    {
        return text;
    }

    @Override
    public CharSequence getInsertPrefix()
    {
        return text;
    }
}

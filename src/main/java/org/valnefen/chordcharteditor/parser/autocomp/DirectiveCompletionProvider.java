/*
 * Offers code completion in ChordPro documents: directive names, and values for a few directives
 * once a colon has been typed. Typing text that starts with "{" triggers a query. The query finds
 * the first character on the caret's line that is not a brace or space, reads from there to the
 * caret, and uses the text after the last brace or whitespace as a prefix filter. Lines shaped
 * like "name:..." go to populateDirectiveAutoCompleteText for value suggestions, and all other
 * lines are matched against DIRECTIVES. Each item replaces the range from the filter start to the
 * caret.
 */
package org.valnefen.chordcharteditor.parser.autocomp;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyledDocument;

import org.apache.log4j.Logger;
import org.netbeans.api.editor.mimelookup.MimeRegistration;
import org.netbeans.spi.editor.completion.CompletionProvider;
import org.netbeans.spi.editor.completion.CompletionResultSet;
import org.netbeans.spi.editor.completion.CompletionTask;
import org.netbeans.spi.editor.completion.support.AsyncCompletionQuery;
import org.netbeans.spi.editor.completion.support.AsyncCompletionTask;

@MimeRegistration(mimeType = "text/chordpro", service = CompletionProvider.class)
public class DirectiveCompletionProvider implements CompletionProvider
{

    /**
     * Pairs of inserted text and description. Names that take a value end in ": ", so accepting
     * one leaves the caret ready for the value, while names such as "new_page" stand alone.
     */
    public static final String[][] DIRECTIVES = { { "album: ", "The name of the album that this song is associated with" },
        { "artist: ", "The artist that performs this song" },
        { "author: ", "The writer of this song" },
        { "capo: ", "The fret at which a capo should be positioned when playing this song" },
        { "ccli: ", "Christian Copyright Licensing ID" },
        { "chordfont: ", "The font to use for chord symbols" },
        { "chordsize: ", "The font size to use for chord symbols" },
        { "column_break", "Specifies a column break at the specified position" },
        { "columns: ", "The number of columns to use on this chord chart 1-3" },
        { "copyright: ", "The copyright notice" }, { "footer: ", "The footer to be used for this song" },
        { "header: ", "The header to be used for this song" }, { "key: ", "The original song key" },
        { "new_page", "Specifies a new page at the specified location" },
        { "new_physical_page", "Specifies a new page at the specified location" },
        { "page_break", "Specifies a new page at the specified location" },
        { "section: ", "Creates a new section with the specified name" }, { "subtitle: ", "The subtitle for this song" },
        { "tempo: ", "The tempo for this song" }, { "time: ", "Time signature for this song (e.g. 4/4, 3/4, 6/8)" },
        { "textfont: ", "The font to use for lyric text" }, { "textsize: ", "The font size to use for lyric text" },
        { "title: ", "The song title" } };

    /**
     * Names the same six directives that the switch in populateDirectiveAutoCompleteText gives
     * value lists for.
     */
    static final String[] VALUE_ASSIST_DIRECTIVES = { "chordfont", "textfont", "chordsize", "textsize", "key", "time" };
    
    private static final String[] FONT_SIZES = {"10", "11", "12", "13", "14", "15", "16", "18", "20", "24", "28", "32", "36", "42",
            "48"};
    
    private static final String[] SONG_KEYS = {"Ab", "A", "Am", "Bb", "Bbm", "B", "Bm", "C",
        "Cm", "C#m", "Db", "D", "Dm", "D#m", "Eb", "Ebm", "E", "Em", "F", "Fm", "F#", "F#m", "Gb", "G",
        "Gm", "G#m"};
    
    private static final String[] TIME_SIGNATURES = {"2/2", "2/4", "3/4", "4/4", "5/4", "6/4", "3/8", "6/8", "7/8",
        "9/8", "12/8"};
    
    /**
     * Read once, when the class loads, from the font families installed on the running machine.
     */
    private static final String[] FONT_NAMES = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    
    @Override
    public CompletionTask createTask(final int queryType, final JTextComponent jtc)
    {
        // Only the ordinary completion popup is served; every other query type gets no task.
        if (queryType != CompletionProvider.COMPLETION_QUERY_TYPE)
        {
            return null;
        }
        else
        {
            return new AsyncCompletionTask(new AsyncCompletionQuery()
            {

                @Override
                protected void query(final CompletionResultSet completionResultSet, final Document document, final int caretOffset)
                {
                    try
                    {
                        final StyledDocument bDoc = (StyledDocument) document;
                        // Example: for the line "  {ti" this is the offset of "t", since leading
                        // spaces and braces are skipped.
                        final int lineStartOffset = getRowFirstNonWhite(bDoc, caretOffset);
                        int startOffset = lineStartOffset;
                        // If the caret lies before that offset, the length is negative and getText
                        // throws, so the catch below logs it and no items are added.
                        final char[] line = bDoc.getText(lineStartOffset, caretOffset-lineStartOffset).toCharArray();
                        final int whiteOffset = indexOfWhite(line);
                        // A whiteOffset of -1 makes this the whole line; for example, "key: A"
                        // gives whiteOffset 4 and filter "A".
                        final String filter = new String(line, whiteOffset + 1, line.length - whiteOffset - 1).replace("{", "");
                        if (whiteOffset >= 0)
                        {
                            // Replacement starts just after the last brace or whitespace, so
                            // accepting "Am" for "key: A" replaces only the "A".
                            startOffset = lineStartOffset + (whiteOffset + 1);
                        }

                        // The lambdas below need an effectively final copy, and startOffset is
                        // reassigned above.
                        final int sOffset = startOffset;
                        final String lineText = new String(line);

                        // Text such as "ti" has no lowercase name followed by a colon, so it is
                        // prefix-matched against DIRECTIVES, giving "time: " and "title: ".
                        if (Objects.isNull(filter) || !lineText.matches("^[a-z_]+\\:.*$"))
                        {
                            completionResultSet.addAllItems(Stream.of(DIRECTIVES)
                                    .filter(d -> Objects.isNull(filter) || d[0].startsWith(filter))
                                    .map(d -> new DirectiveCompletionItem(d[0], d[1], sOffset, caretOffset)).collect(Collectors.toList()));
                        }
                        else 
                        {
                            // The regex has already ensured a colon exists, so the text before it
                            // is the directive name, e.g. "key".
                            final int colonIndex = lineText.indexOf(":");
                            populateDirectiveAutoCompleteText(lineText.substring(0, colonIndex), filter, completionResultSet, sOffset, caretOffset);
                        }
                        
                    }
                    catch (final BadLocationException ex)
                    {
                        Logger.getLogger(DirectiveCompletionProvider.class).error("Exception in completion query", ex);
                    }

                    // Runs after the catch as well, so the result set is marked finished even when
                    // reading the document failed.
                    completionResultSet.finish();
                }

            }, jtc);
        }
    }

    private void populateDirectiveAutoCompleteText(final String directive, final String filter, final CompletionResultSet completionResultset,
            final int startOffset, final int caretOffset)
    {
        // Directives without a case below, such as title, keep this empty list and add no items.
        List<String> completionItems = Collections.EMPTY_LIST;
        
        switch(directive)
        {
        case "chordfont":
        case "textfont":
            completionItems = Arrays.asList(FONT_NAMES);
            break;
        case "chordsize":
        case "textsize":
            completionItems = Arrays.asList(FONT_SIZES);
            break;
        case "key":
            completionItems = Arrays.asList(SONG_KEYS);
            break;
        case "time":
            completionItems = Arrays.asList(TIME_SIGNATURES);
            break;
        default:
            break;
        }

        // Case-sensitive prefix match; for "time: 3" this yields "3/4" and "3/8", each described
        // as "time value".
        completionItems
            .stream()
            .filter(item -> item.startsWith(filter))
            .forEach(item -> completionResultset.addItem(
                    new DirectiveCompletionItem(item, directive + " value", startOffset, caretOffset)));

    }
    
    @Override
    public int getAutoQueryTypes(final JTextComponent jtc, final String string)
    {

        // Text beginning with "{" opens completion automatically; returning 0 requests no
        // automatic query.
        if (Objects.nonNull(string) && string.startsWith("{"))
        {
            return COMPLETION_QUERY_TYPE;
        }
        else
        {
            return 0;
        }
    }

    static int getRowFirstNonWhite(final StyledDocument doc, final int offset) throws BadLocationException
    {
        final Element lineElement = doc.getParagraphElement(offset);
        int start = lineElement.getStartOffset();
        // Stops one short of the paragraph end, whose last character is the newline, so a line of
        // only spaces and braces returns the newline's own offset.
        while (start + 1 < lineElement.getEndOffset())
        {
            try
            {
                final char c = doc.getText(start, 1).charAt(0);
                // Only '{' and space are skipped; a tab counts as the first non-white character.
                if (c != '{' && c != ' ')
                {
                    return start;
                }

            } catch (final BadLocationException ex)
            {
                // Rewrapped with the offset and the document length in the message, keeping the
                // original exception as its cause.
                throw (BadLocationException) new BadLocationException("calling getText(" + start + ", " + (start + 1)
                        + ") on doc of length:  " + doc.getLength(), start).initCause(ex);
            }
            start++;
        }
        return start;
    }

    static int indexOfWhite(final char[] line)
    {
        // Scans backward from the end for the last brace or whitespace; "key: A" returns 4, and
        // "ti" returns -1.
        int i = line.length;
        while (--i > -1)
        {
            final char c = line[i];
            if (c == '{' || Character.isWhitespace(c))
            {
                return i;
            }
        }
        return -1;
    }
}

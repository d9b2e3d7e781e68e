/*
 * Declares one enter callback and one exit callback for each grammar rule of the chord-chart
 * parser, on top of the generic hooks of ParseTreeListener, so a ParseTreeWalker can report a
 * parse tree as a stream of events. When the walker enters or leaves a context, that context calls
 * its matching method. This is how a listener receives the typed ChordParser context with its
 * token and child accessors. The @NotNull mark states that the walker always passes a real
 * context.
 */
package org.valnefen.chordcharteditor.parser.impl;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * A class that implements this interface directly must give a body to every callback. A class that
 * extends ChordParserBaseListener needs only the ones it uses.
 */
public interface ChordParserListener extends ParseTreeListener {
    /**
     * ChordVisitor declares numericDirectiveType and textDirectiveType contexts, but they have no
     * callbacks here. A listener sees them only through enterEveryRule and exitEveryRule.
     */
    void enterTextDirective(@NotNull ChordParser.TextDirectiveContext ctx);

    void exitTextDirective(@NotNull ChordParser.TextDirectiveContext ctx);

    void enterCommentItalic(@NotNull ChordParser.CommentItalicContext ctx);

    void exitCommentItalic(@NotNull ChordParser.CommentItalicContext ctx);

    void enterPageBreak(@NotNull ChordParser.PageBreakContext ctx);

    void exitPageBreak(@NotNull ChordParser.PageBreakContext ctx);

    void enterArtist(@NotNull ChordParser.ArtistContext ctx);

    void exitArtist(@NotNull ChordParser.ArtistContext ctx);

    /**
     * When the walk starts from a chordfile context, this pair brackets the whole walk. That makes
     * exitChordfile the place to finish work collected from all lines.
     */
    void enterChordfile(@NotNull ChordParser.ChordfileContext ctx);

    void exitChordfile(@NotNull ChordParser.ChordfileContext ctx);

    void enterLine(@NotNull ChordParser.LineContext ctx);

    void exitLine(@NotNull ChordParser.LineContext ctx);

    void enterColumns(@NotNull ChordParser.ColumnsContext ctx);

    void exitColumns(@NotNull ChordParser.ColumnsContext ctx);

    void enterTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx);

    void exitTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx);

    void enterEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx);

    void exitEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx);

    void enterStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx);

    void exitStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx);

    void enterStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx);

    void exitStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx);

    void enterColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx);

    void exitColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx);

    void enterTitle(@NotNull ChordParser.TitleContext ctx);

    void exitTitle(@NotNull ChordParser.TitleContext ctx);

    void enterDirective(@NotNull ChordParser.DirectiveContext ctx);

    void exitDirective(@NotNull ChordParser.DirectiveContext ctx);

    void enterEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx);

    void exitEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx);

    void enterKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx);

    void exitKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx);

    void enterNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx);

    void exitNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx);

    void enterSubtitle(@NotNull ChordParser.SubtitleContext ctx);

    void exitSubtitle(@NotNull ChordParser.SubtitleContext ctx);

    void enterNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx);

    void exitNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx);

    void enterComment(@NotNull ChordParser.CommentContext ctx);

    void exitComment(@NotNull ChordParser.CommentContext ctx);

    /**
     * A chord group context carries one chord token and any number of text tokens, which is how
     * ChordXMLDocumentBuilder reads it.
     */
    void enterChordGroup(@NotNull ChordParser.ChordGroupContext ctx);

    void exitChordGroup(@NotNull ChordParser.ChordGroupContext ctx);

    void enterCommentBold(@NotNull ChordParser.CommentBoldContext ctx);

    void exitCommentBold(@NotNull ChordParser.CommentBoldContext ctx);
}

/*
 * Gives every callback of ChordParserListener an empty body, including the generic hooks it
 * inherits from ParseTreeListener, so a subclass overrides only the events it needs. An ANTLR
 * ParseTreeWalker drives it. For each rule context the walker calls the enter method, walks the
 * children, then calls the matching exit method. It reports each token leaf through visitTerminal.
 * The class keeps no state, so one instance can be reused across walks.
 */
package org.valnefen.chordcharteditor.parser.impl;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Every body is empty, so an override never needs to call super. The rule-specific callbacks and
 * the generic callbacks run independently of each other.
 */
public class ChordParserBaseListener implements ChordParserListener {
    /**
     * Each enter/exit pair brackets one context. The exit method runs only after all of that
     * context's descendants have been walked, so anything gathered from the children is complete
     * by then.
     */
    @Override
    public void enterTextDirective(@NotNull ChordParser.TextDirectiveContext ctx) {
        
    }

    @Override
    public void exitTextDirective(@NotNull ChordParser.TextDirectiveContext ctx) {

    }

    @Override
    public void enterCommentItalic(@NotNull ChordParser.CommentItalicContext ctx) {

    }

    @Override
    public void exitCommentItalic(@NotNull ChordParser.CommentItalicContext ctx) {

    }

    @Override
    public void enterPageBreak(@NotNull ChordParser.PageBreakContext ctx) {

    }

    @Override
    public void exitPageBreak(@NotNull ChordParser.PageBreakContext ctx) {

    }

    @Override
    public void enterArtist(@NotNull ChordParser.ArtistContext ctx) {

    }

    @Override
    public void exitArtist(@NotNull ChordParser.ArtistContext ctx) {

    }

    @Override
    public void enterChordfile(@NotNull ChordParser.ChordfileContext ctx) {

    }

    @Override
    public void exitChordfile(@NotNull ChordParser.ChordfileContext ctx) {

    }

    /**
     * The line callbacks fire once per line context, in document order. Any rule nested inside a
     * line is reported between enterLine and exitLine.
     */
    @Override
    public void enterLine(@NotNull ChordParser.LineContext ctx) {

    }

    @Override
    public void exitLine(@NotNull ChordParser.LineContext ctx) {

    }

    @Override
    public void enterColumns(@NotNull ChordParser.ColumnsContext ctx) {

    }

    @Override
    public void exitColumns(@NotNull ChordParser.ColumnsContext ctx) {

    }

    @Override
    public void enterTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx) {

    }

    @Override
    public void exitTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx) {

    }

    @Override
    public void enterEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx) {

    }

    @Override
    public void exitEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx) {

    }

    @Override
    public void enterStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx) {

    }

    @Override
    public void exitStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx) {

    }

    @Override
    public void enterStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx) {

    }

    @Override
    public void exitStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx) {

    }

    @Override
    public void enterColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx) {

    }

    @Override
    public void exitColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx) {

    }

    @Override
    public void enterTitle(@NotNull ChordParser.TitleContext ctx) {

    }

    @Override
    public void exitTitle(@NotNull ChordParser.TitleContext ctx) {

    }

    @Override
    public void enterDirective(@NotNull ChordParser.DirectiveContext ctx) {

    }

    @Override
    public void exitDirective(@NotNull ChordParser.DirectiveContext ctx) {

    }

    @Override
    public void enterEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx) {

    }

    @Override
    public void exitEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx) {

    }

    @Override
    public void enterKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx) {

    }

    @Override
    public void exitKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx) {

    }

    @Override
    public void enterNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx) {

    }

    @Override
    public void exitNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx) {

    }

    @Override
    public void enterSubtitle(@NotNull ChordParser.SubtitleContext ctx) {

    }

    @Override
    public void exitSubtitle(@NotNull ChordParser.SubtitleContext ctx) {

    }

    @Override
    public void enterNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx) {

    }

    @Override
    public void exitNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx) {

    }

    @Override
    public void enterComment(@NotNull ChordParser.CommentContext ctx) {

    }

    @Override
    public void exitComment(@NotNull ChordParser.CommentContext ctx) {

    }

    @Override
    public void enterChordGroup(@NotNull ChordParser.ChordGroupContext ctx) {

    }

    @Override
    public void exitChordGroup(@NotNull ChordParser.ChordGroupContext ctx) {

    }

    @Override
    public void enterCommentBold(@NotNull ChordParser.CommentBoldContext ctx) {

    }

    @Override
    public void exitCommentBold(@NotNull ChordParser.CommentBoldContext ctx) {

    }

    /**
     * The walker calls this for every rule context, before the rule-specific enter method. An
     * override here therefore sees each node, including contexts that have no dedicated callback.
     */
    @Override
    public void enterEveryRule(@NotNull ParserRuleContext ctx) {

    }

    /**
     * Called after the rule-specific exit method, which makes it the last event for each context.
     */
    @Override
    public void exitEveryRule(@NotNull ParserRuleContext ctx) {

    }

    /**
     * Invoked once for each token leaf, such as a chord or text token. Token leaves get no
     * enter/exit pair.
     */
    @Override
    public void visitTerminal(@NotNull TerminalNode node) {

    }

    /**
     * Receives the tokens the parser inserted or skipped while recovering from a syntax error.
     * With this body left empty, malformed input passes through the walk with no signal here.
     */
    @Override
    public void visitErrorNode(@NotNull ErrorNode node) {

    }
}

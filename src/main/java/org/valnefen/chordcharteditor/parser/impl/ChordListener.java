package org.valnefen.chordcharteditor.parser.impl;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link ChordParser}.
 */
public interface ChordListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link ChordParser#textDirective}.
	 * @param ctx the parse tree
	 */
	void enterTextDirective(@NotNull ChordParser.TextDirectiveContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#textDirective}.
	 * @param ctx the parse tree
	 */
	void exitTextDirective(@NotNull ChordParser.TextDirectiveContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#commentItalic}.
	 * @param ctx the parse tree
	 */
	void enterCommentItalic(@NotNull ChordParser.CommentItalicContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#commentItalic}.
	 * @param ctx the parse tree
	 */
	void exitCommentItalic(@NotNull ChordParser.CommentItalicContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#numericDirectiveType}.
	 * @param ctx the parse tree
	 */
	void enterNumericDirectiveType(@NotNull ChordParser.NumericDirectiveTypeContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#numericDirectiveType}.
	 * @param ctx the parse tree
	 */
	void exitNumericDirectiveType(@NotNull ChordParser.NumericDirectiveTypeContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#pageBreak}.
	 * @param ctx the parse tree
	 */
	void enterPageBreak(@NotNull ChordParser.PageBreakContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#pageBreak}.
	 * @param ctx the parse tree
	 */
	void exitPageBreak(@NotNull ChordParser.PageBreakContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#artist}.
	 * @param ctx the parse tree
	 */
	void enterArtist(@NotNull ChordParser.ArtistContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#artist}.
	 * @param ctx the parse tree
	 */
	void exitArtist(@NotNull ChordParser.ArtistContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#chordfile}.
	 * @param ctx the parse tree
	 */
	void enterChordfile(@NotNull ChordParser.ChordfileContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#chordfile}.
	 * @param ctx the parse tree
	 */
	void exitChordfile(@NotNull ChordParser.ChordfileContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#line}.
	 * @param ctx the parse tree
	 */
	void enterLine(@NotNull ChordParser.LineContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#line}.
	 * @param ctx the parse tree
	 */
	void exitLine(@NotNull ChordParser.LineContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#textDirectiveType}.
	 * @param ctx the parse tree
	 */
	void enterTextDirectiveType(@NotNull ChordParser.TextDirectiveTypeContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#textDirectiveType}.
	 * @param ctx the parse tree
	 */
	void exitTextDirectiveType(@NotNull ChordParser.TextDirectiveTypeContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#columns}.
	 * @param ctx the parse tree
	 */
	void enterColumns(@NotNull ChordParser.ColumnsContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#columns}.
	 * @param ctx the parse tree
	 */
	void exitColumns(@NotNull ChordParser.ColumnsContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#timeSignatureDirective}.
	 * @param ctx the parse tree
	 */
	void enterTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#timeSignatureDirective}.
	 * @param ctx the parse tree
	 */
	void exitTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#endOfChorus}.
	 * @param ctx the parse tree
	 */
	void enterEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#endOfChorus}.
	 * @param ctx the parse tree
	 */
	void exitEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#startOfChorus}.
	 * @param ctx the parse tree
	 */
	void enterStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#startOfChorus}.
	 * @param ctx the parse tree
	 */
	void exitStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#startOfBridge}.
	 * @param ctx the parse tree
	 */
	void enterStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#startOfBridge}.
	 * @param ctx the parse tree
	 */
	void exitStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#columnBreak}.
	 * @param ctx the parse tree
	 */
	void enterColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#columnBreak}.
	 * @param ctx the parse tree
	 */
	void exitColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#title}.
	 * @param ctx the parse tree
	 */
	void enterTitle(@NotNull ChordParser.TitleContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#title}.
	 * @param ctx the parse tree
	 */
	void exitTitle(@NotNull ChordParser.TitleContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#directive}.
	 * @param ctx the parse tree
	 */
	void enterDirective(@NotNull ChordParser.DirectiveContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#directive}.
	 * @param ctx the parse tree
	 */
	void exitDirective(@NotNull ChordParser.DirectiveContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#endOfBridge}.
	 * @param ctx the parse tree
	 */
	void enterEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#endOfBridge}.
	 * @param ctx the parse tree
	 */
	void exitEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#keyDirective}.
	 * @param ctx the parse tree
	 */
	void enterKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#keyDirective}.
	 * @param ctx the parse tree
	 */
	void exitKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#numericDirective}.
	 * @param ctx the parse tree
	 */
	void enterNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#numericDirective}.
	 * @param ctx the parse tree
	 */
	void exitNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#subtitle}.
	 * @param ctx the parse tree
	 */
	void enterSubtitle(@NotNull ChordParser.SubtitleContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#subtitle}.
	 * @param ctx the parse tree
	 */
	void exitSubtitle(@NotNull ChordParser.SubtitleContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#nonValueDirectiveDef}.
	 * @param ctx the parse tree
	 */
	void enterNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#nonValueDirectiveDef}.
	 * @param ctx the parse tree
	 */
	void exitNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#comment}.
	 * @param ctx the parse tree
	 */
	void enterComment(@NotNull ChordParser.CommentContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#comment}.
	 * @param ctx the parse tree
	 */
	void exitComment(@NotNull ChordParser.CommentContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#chordGroup}.
	 * @param ctx the parse tree
	 */
	void enterChordGroup(@NotNull ChordParser.ChordGroupContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#chordGroup}.
	 * @param ctx the parse tree
	 */
	void exitChordGroup(@NotNull ChordParser.ChordGroupContext ctx);
	/**
	 * Enter a parse tree produced by {@link ChordParser#commentBold}.
	 * @param ctx the parse tree
	 */
	void enterCommentBold(@NotNull ChordParser.CommentBoldContext ctx);
	/**
	 * Exit a parse tree produced by {@link ChordParser#commentBold}.
	 * @param ctx the parse tree
	 */
	void exitCommentBold(@NotNull ChordParser.CommentBoldContext ctx);
}

/*
 * Declares one visit method per grammar rule of the chord-chart parser; each takes the typed
 * ChordParser context and returns a result of type T. Unlike a listener, a visitor decides for
 * itself whether to descend. An override that does not visit the children stops traversal below
 * that node, as the builder's chord group and directive handlers do.
 */
package org.valnefen.chordcharteditor.parser.impl;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public interface ChordVisitor<T> extends ParseTreeVisitor<T> {
    T visitTextDirective(@NotNull ChordParser.TextDirectiveContext ctx);

    T visitCommentItalic(@NotNull ChordParser.CommentItalicContext ctx);

    /**
     * The directive type contexts get their own visit methods, so a visitor can handle a
     * directive's name separately from its value.
     */
    T visitNumericDirectiveType(@NotNull ChordParser.NumericDirectiveTypeContext ctx);

    T visitPageBreak(@NotNull ChordParser.PageBreakContext ctx);

    T visitArtist(@NotNull ChordParser.ArtistContext ctx);

    T visitChordfile(@NotNull ChordParser.ChordfileContext ctx);

    T visitLine(@NotNull ChordParser.LineContext ctx);

    T visitTextDirectiveType(@NotNull ChordParser.TextDirectiveTypeContext ctx);

    T visitColumns(@NotNull ChordParser.ColumnsContext ctx);

    T visitTimeSignatureDirective(@NotNull ChordParser.TimeSignatureDirectiveContext ctx);

    T visitEndOfChorus(@NotNull ChordParser.EndOfChorusContext ctx);

    T visitStartOfChorus(@NotNull ChordParser.StartOfChorusContext ctx);

    T visitStartOfBridge(@NotNull ChordParser.StartOfBridgeContext ctx);

    T visitColumnBreak(@NotNull ChordParser.ColumnBreakContext ctx);

    T visitTitle(@NotNull ChordParser.TitleContext ctx);

    T visitDirective(@NotNull ChordParser.DirectiveContext ctx);

    T visitEndOfBridge(@NotNull ChordParser.EndOfBridgeContext ctx);

    T visitKeyDirective(@NotNull ChordParser.KeyDirectiveContext ctx);

    T visitNumericDirective(@NotNull ChordParser.NumericDirectiveContext ctx);

    T visitSubtitle(@NotNull ChordParser.SubtitleContext ctx);

    T visitNonValueDirectiveDef(@NotNull ChordParser.NonValueDirectiveDefContext ctx);

    T visitComment(@NotNull ChordParser.CommentContext ctx);

    T visitChordGroup(@NotNull ChordParser.ChordGroupContext ctx);

    T visitCommentBold(@NotNull ChordParser.CommentBoldContext ctx);
}

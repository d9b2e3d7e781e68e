package org.valnefen.chordcharteditor.parser;

import org.netbeans.api.lexer.TokenId;

/**
 * A token of the ChordPro lexer: its ordinal is the ANTLR token type and its category names the
 * highlighting colour.
 */
public class ChordProTokenId implements TokenId {

    private final String name;
    private final String primaryCategory;
    private final int id;

    public ChordProTokenId(String name, String primaryCategory, int id) {
        this.name = name;
        this.primaryCategory = primaryCategory;
        this.id = id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int ordinal() {
        return id;
    }

    @Override
    public String primaryCategory() {
        return primaryCategory;
    }
}

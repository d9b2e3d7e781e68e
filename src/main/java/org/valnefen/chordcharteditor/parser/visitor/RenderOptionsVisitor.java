/*
 * Collects rendering settings from a chart's directives: text and chord font names and sizes, key,
 * tempo and time signature. Each value is stored as the raw token text, so sizes and tempo stay
 * strings for the caller to parse. Every getter returns null until a matching directive is
 * visited, and a later directive of the same kind overwrites an earlier one.
 */
package org.valnefen.chordcharteditor.parser.visitor;

import org.valnefen.chordcharteditor.parser.impl.ChordBaseVisitor;
import org.valnefen.chordcharteditor.parser.impl.ChordParser;

public class RenderOptionsVisitor extends ChordBaseVisitor {
    private String textFont;
    private String textSize;
    private String chordFont;
    private String chordSize;
    private String key;
    private String tempo;
    private String timeSignature;

    public String getTextFont() {
        return textFont;
    }

    public String getTextSize() {
        return textSize;
    }

    public String getChordFont() {
        return chordFont;
    }

    public String getChordSize() {
        return chordSize;
    }

    public String getKey() {
        return key;
    }

    public String getTempo() {
        return tempo;
    }

    public String getTimeSignature() {
        return timeSignature;
    }

    @Override
    public Object visitNumericDirective(ChordParser.NumericDirectiveContext ctx) {
        String numValue = ctx.DIGIT().getText();
        // Directive types not named below fall through the switch and are ignored.
        switch (ctx.numericDirectiveType().getText()) {
            case "textsize": {
                textSize = numValue;
                break;
            }
            case "chordsize": {
                chordSize = numValue;
                break;
            }
            case "tempo": {
                tempo = numValue;
                break;
            }
        }
        return null;
    }

    @Override
    public Object visitTimeSignatureDirective(ChordParser.TimeSignatureDirectiveContext ctx) {
        timeSignature = ctx.TIME_SIGNATURE().getText();
        return null;
    }

    @Override
    public Object visitTextDirective(ChordParser.TextDirectiveContext ctx) {
        String textVal = ctx.TEXT().getText();
        // Only textfont, chordfont and key are read here. String matching is exact, so directive
        // names written in another case are ignored.
        switch (ctx.textDirectiveType().getText()) {
            case ("textfont"): {
                textFont = textVal;
                break;
            }
            case ("chordfont"): {
                chordFont = textVal;
                break;
            }
            case ("key"): {
                key = textVal;
                break;
            }
        }
        return null;
    }
}

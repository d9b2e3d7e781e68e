package org.valnefen.chordcharteditor.parser.impl;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.IntStream;
import org.antlr.v4.runtime.misc.Interval;
import org.netbeans.spi.lexer.LexerInput;

/**
 * An ANTLR character stream read straight from the editor's LexerInput. The input's read position
 * always stands at index(), so the characters NetBeans cuts for a token are those ANTLR consumed.
 */
public class AntlrCharStream implements CharStream {

    private final LexerInput input;
    private final String name;
    private final boolean caseInsensitive;
    private int index = 0;

    /**
     * @param caseInsensitive when true, LA gives the lower-case form of each character
     */
    public AntlrCharStream(LexerInput input, String name, boolean caseInsensitive) {
        this.input = input;
        this.name = name;
        this.caseInsensitive = caseInsensitive;
    }

    @Override
    public void consume() {
        if (input.read() == LexerInput.EOF) {
            input.backup(1);
            throw new IllegalStateException("cannot consume EOF");
        }
        index++;
    }

    @Override
    public int LA(int i) {
        int c = IntStream.EOF;
        for (int n = 0; n < i; n++) {
            c = input.read();
        }
        input.backup(i);
        if (c == LexerInput.EOF) {
            return IntStream.EOF;
        }
        return caseInsensitive ? Character.toLowerCase(c) : c;
    }

    @Override
    public int mark() {
        return -1;
    }

    @Override
    public void release(int marker) {
    }

    @Override
    public int index() {
        return index;
    }

    /**
     * ANTLR seeks only within the token being read, which the input can back up over.
     */
    @Override
    public void seek(int target) {
        if (target < index) {
            input.backup(index - target);
            index = target;
        }
        while (index < target) {
            consume();
        }
    }

    @Override
    public int size() {
        throw new UnsupportedOperationException("The size of the editor input is not known");
    }

    @Override
    public String getSourceName() {
        return name;
    }

    /**
     * Only the token being read is still held by the input.
     */
    @Override
    public String getText(Interval interval) {
        int tokenStart = index - input.readLength();
        int start = Math.max(interval.a - tokenStart, 0);
        int end = Math.min(interval.b + 1 - tokenStart, input.readLength());
        return start < end ? input.readText(start, end).toString() : "";
    }
}

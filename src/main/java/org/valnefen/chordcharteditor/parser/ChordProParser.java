/*
 * Runs the generated ANTLR lexer and parser over each editor snapshot, only to gather syntax
 * errors. parse sends the errors of both stages into one list and walks the chordfile rule. It
 * then discards the tree and keeps a result holding the snapshot and the errors. getResult hands
 * back that latest result whatever task asks, and the nested result reports no diagnostics of its
 * own.
 */
package org.valnefen.chordcharteditor.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.ChangeListener;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.netbeans.modules.csl.api.Error;
import org.netbeans.modules.csl.spi.ParserResult;
import org.netbeans.modules.parsing.api.Snapshot;
import org.netbeans.modules.parsing.api.Task;
import org.netbeans.modules.parsing.spi.Parser;
import org.netbeans.modules.parsing.spi.SourceModificationEvent;
import org.valnefen.chordcharteditor.parser.impl.ChordLexer;
import org.valnefen.chordcharteditor.parser.impl.ChordParser;

/**
 * Parses a ChordPro snapshot with the ANTLR lexer and parser, collecting their syntax errors.
 */
public class ChordProParser extends Parser {

    private ChordEditorParserResult result;

    @Override
    public void parse(Snapshot snapshot, Task task, SourceModificationEvent event) {
        // A fresh list for each parse, so errors never carry over from an earlier snapshot.
        List<SyntaxError> syntaxErrors = new ArrayList<>();
        BaseErrorListener errorListener = new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
                    int charPositionInLine, String msg, RecognitionException e) {
                syntaxErrors.add(new SyntaxError(msg, line));
            }
        };
        ChordLexer lexer = new ChordLexer(CharStreams.fromString(snapshot.getText().toString()));
        // Dropping the default listeners keeps ANTLR from printing errors to the console and
        // leaves this listener as their only sink; the parser repeats the same two steps.
        lexer.removeErrorListeners();
        lexer.addErrorListener(errorListener);
        ChordParser parser = new ChordParser(new CommonTokenStream(lexer));
        parser.removeErrorListeners();
        parser.addErrorListener(errorListener);
        // The returned tree is not kept; calling the start rule drives lexing and parsing over the
        // whole text so its errors reach the list.
        parser.chordfile();
        // Replaced on each parse; before the first parse, getResult returns null.
        result = new ChordEditorParserResult(snapshot, syntaxErrors);
    }

    @Override
    public Result getResult(Task task) {
        // The task is not consulted, so every caller gets the result of the most recent parse.
        return result;
    }

    @Override
    public void addChangeListener(ChangeListener changeListener) {
    }

    @Override
    public void removeChangeListener(ChangeListener changeListener) {
    }

    public static class ChordEditorParserResult extends ParserResult {

        private final List<SyntaxError> syntaxErrors;

        ChordEditorParserResult(Snapshot snapshot, List<SyntaxError> syntaxErrors) {
            super(snapshot);
            this.syntaxErrors = syntaxErrors;
        }

        public List<SyntaxError> getSyntaxErrors() {
            return syntaxErrors;
        }

        /**
         * The errors are shown by SyntaxErrorsHighlightingTask, not through the language's own
         * diagnostics.
         */
        @Override
        public List<? extends Error> getDiagnostics() {
            return Collections.emptyList();
        }

        @Override
        protected void invalidate() {
        }
    }

    public static class SyntaxError {

        private final String message;
        private final int line;

        SyntaxError(String message, int line) {
            this.message = message;
            this.line = line;
        }

        public String getMessage() {
            return message;
        }

        /**
         * @return the 1-based line of the error
         */
        public int getLine() {
            return line;
        }
    }
}

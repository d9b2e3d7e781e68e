/*
 * Turns ChordPro parse results into error marks in the editor. A factory registered for
 * text/chordpro gives each snapshot one task. The editor-sensitive scheduler runs that task with
 * the parser's result, which is expected to be a ChordEditorParserResult. The task turns its
 * syntax errors into error descriptions and publishes them under the "chordpro" layer.
 */
package org.valnefen.chordcharteditor.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.Document;

import org.apache.log4j.Logger;
import org.netbeans.api.editor.mimelookup.MimeRegistration;
import org.netbeans.modules.parsing.api.Snapshot;
import org.netbeans.modules.parsing.spi.Parser;
import org.netbeans.modules.parsing.spi.ParserResultTask;
import org.netbeans.modules.parsing.spi.Scheduler;
import org.netbeans.modules.parsing.spi.SchedulerEvent;
import org.netbeans.modules.parsing.spi.SchedulerTask;
import org.netbeans.modules.parsing.spi.TaskFactory;
import org.netbeans.spi.editor.hints.ErrorDescription;
import org.netbeans.spi.editor.hints.ErrorDescriptionFactory;
import org.netbeans.spi.editor.hints.HintsController;
import org.netbeans.spi.editor.hints.Severity;

public class SyntaxErrorsHighlightingTask extends ParserResultTask {

    /**
     * Gives every ChordPro snapshot its own task.
     */
    @MimeRegistration(mimeType = "text/chordpro", service = TaskFactory.class)
    public static TaskFactory createTaskFactory() {
        return new TaskFactory() {
            @Override
            public Collection<? extends SchedulerTask> create(Snapshot snapshot) {
                // A new task per snapshot means no state is shared between tasks; none is kept
                // anyway.
                return Collections.singleton(new SyntaxErrorsHighlightingTask());
            }
        };
    }

    @Override
    public void run(Parser.Result result, SchedulerEvent event) {

        try {
            // A result of any other type fails this cast; the catch below logs it, and the marks
            // already shown stay as they were.
            ChordProParser.ChordEditorParserResult crdResult = (ChordProParser.ChordEditorParserResult) result;
            List<ChordProParser.SyntaxError> syntaxErrors = crdResult.getSyntaxErrors();
            // Passing false fetches the document only if it is already loaded, without opening it.
            Document document = result.getSnapshot().getSource().getDocument(false);
            List<ErrorDescription> errors = new ArrayList<>();
            syntaxErrors.stream().forEach(syntaxError -> {
                String message = syntaxError.getMessage();
                int line = syntaxError.getLine();
                if (line > 0) {
                    ErrorDescription errorDescription = ErrorDescriptionFactory.createErrorDescription(Severity.ERROR, message, document, line);
                    errors.add(errorDescription);
                }
            });
            // The call replaces everything the "chordpro" layer showed before, so an empty list
            // clears earlier marks.
            HintsController.setErrors(document, "chordpro", errors);
        } catch (Exception ex) {
            Logger.getLogger(getClass()).error("Error capturing errors for task", ex);
        }
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public Class<? extends Scheduler> getSchedulerClass() {
        // This scheduler reruns the task for the document in the editor as its content changes.
        return Scheduler.EDITOR_SENSITIVE_TASK_SCHEDULER;
    }

    /**
     * There is nothing to stop, so a running task simply completes.
     */
    @Override
    public void cancel() {
        
    }

}

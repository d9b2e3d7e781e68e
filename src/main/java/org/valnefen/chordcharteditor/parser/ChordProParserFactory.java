/*
 * Registers the parser factory for text/chordpro. Each call builds a new ChordProParser and does
 * not use the snapshots it is given.
 */
package org.valnefen.chordcharteditor.parser;

import java.util.Collection;

import org.netbeans.api.editor.mimelookup.MimeRegistration;
import org.netbeans.modules.parsing.api.Snapshot;
import org.netbeans.modules.parsing.spi.Parser;
import org.netbeans.modules.parsing.spi.ParserFactory;

@MimeRegistration(mimeType = "text/chordpro", service = ParserFactory.class)
public class ChordProParserFactory extends ParserFactory {

    public ChordProParserFactory() {
    }

    @Override
    public Parser createParser(Collection<Snapshot> snapshots) {
        return new ChordProParser();
    }

}

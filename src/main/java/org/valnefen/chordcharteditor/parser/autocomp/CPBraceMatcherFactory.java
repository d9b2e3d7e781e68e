/*
 * Registers a braces matcher for the ChordPro MIME type that hands each matcher context to the
 * NetBeans default matcher, passing -1 for both search bounds rather than explicit document
 * offsets.
 */
package org.valnefen.chordcharteditor.parser.autocomp;

import org.netbeans.api.editor.mimelookup.MimeRegistration;
import org.netbeans.spi.editor.bracesmatching.BracesMatcher;
import org.netbeans.spi.editor.bracesmatching.BracesMatcherFactory;
import org.netbeans.spi.editor.bracesmatching.MatcherContext;
import org.netbeans.spi.editor.bracesmatching.support.BracesMatcherSupport;

@MimeRegistration(mimeType = "text/chordpro", service = BracesMatcherFactory.class)
public class CPBraceMatcherFactory implements BracesMatcherFactory
{
    @Override
    public BracesMatcher createMatcher(final MatcherContext context)
    {
        return BracesMatcherSupport.defaultMatcher(context, -1, -1);
    }

}

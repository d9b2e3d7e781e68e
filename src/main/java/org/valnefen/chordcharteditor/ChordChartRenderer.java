/*
 * Turns ChordPro chart text into a PDF in three stages: an ANTLR lexer and parser build a parse
 * tree, visitors read the chart's render options from it and build a DOM document, and an XSLT
 * stylesheet transforms that DOM straight into FOP, which writes PDF bytes to the caller's stream.
 * The single enum constant owns the XML and FOP factories, created once in its constructor and
 * shared by every render call. Render options are resolved per chart, falling back from the
 * chart's own directives to the module's preferences and then to hard-coded defaults. The resolved
 * values go both to the document builder and to the stylesheet as parameters.
 */
package org.valnefen.chordcharteditor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.DefaultConfigurationBuilder;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.FopFactoryBuilder;
import org.apache.log4j.Logger;
import org.valnefen.chordcharteditor.option.ChordChartsPanel;
import org.valnefen.chordcharteditor.parser.impl.ChordLexer;
import org.valnefen.chordcharteditor.parser.impl.ChordParser;
import org.valnefen.chordcharteditor.parser.visitor.ChordXMLDocumentBuilder;
import org.valnefen.chordcharteditor.parser.visitor.RenderOptionsVisitor;
import org.openide.filesystems.FileUtil;
import org.openide.util.NbPreferences;
import org.openide.util.Utilities;
import org.w3c.dom.Document;

public enum ChordChartRenderer {
    Instance;
    
    /**
     * Set up once in the constructor; docBuilder is reused across calls, and each render asks it
     * for a fresh empty Document.
     */
    private DocumentBuilderFactory docBuilderFactory;
    private DocumentBuilder docBuilder;
    private TransformerFactory transFactory;
    private FopFactory fopFactory;
    
    /**
     * Checked failure of render, wrapping either a parse failure or any error from the transform
     * stage, with the original kept as cause.
     */
    public static class InvalidChordChartException extends Exception {
        public InvalidChordChartException(String msg, Exception cause) {
            super(msg, cause);
        }
    }
    
    /**
     * Runs once, when Instance is first touched. FOP setup failures are caught and logged by the
     * inner handlers so that the XML factories below are still created; the outer handler catches
     * only a ParserConfigurationException from newDocumentBuilder.
     */
    ChordChartRenderer() {
        // First we read in the FOP configuration file
        try {
            // The FOP configuration is read from the NetBeans system filesystem; if it is absent
            // the lookup yields null and the resulting exception lands in the catch below.
            try (InputStream inStream = FileUtil.getConfigFile("ChordChartEditor/ConfigFiles/FOPConfig.xml")
                    .getInputStream()) {
                DefaultConfigurationBuilder cfgBuilder = new DefaultConfigurationBuilder();
                Configuration cfg = cfgBuilder.build(inStream);
                // Relative URIs used by FOP resolve against the process's current working
                // directory.
                FopFactoryBuilder builder = new FopFactoryBuilder(Utilities.toURI(new File(".")))
                        .setConfiguration(cfg);
                fopFactory = builder.build();
            }
            catch (Exception ex) {
                Logger.getLogger(ChordChartRenderer.class).error("Could not open FOPConfig.xml file", ex);
            }
            catch (Error err) {
                Logger.getLogger(ChordChartRenderer.class).error("Could not create FopFactory", err);
            }
            
            docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilder = docBuilderFactory.newDocumentBuilder();
            transFactory = TransformerFactory.newInstance();
        }
        catch (ParserConfigurationException e) {
            Logger.getLogger(ChordChartRenderer.class).error("Could not configure chord chart renderer", e);
        }
    }
    
    /**
     * Retrieve all the appropriate render parameters from the parsed chord chart
     * to be used to generate the XML to be rendered.
     * 
     * @param parsedChordChart Parse tree of chord chart to retrieve options from
     * @return                 RenderParameters object which has all the render options
     */
    private RenderParameters getRenderParameters(ParseTree parsedChordChart) {
        RenderParameters retVal = new RenderParameters();
        // Preferences are read on every call, so values changed in the options panel apply to the
        // next render.
        String defaultTextFontValue     = NbPreferences.forModule(ChordChartsPanel.class)
                                                       .get("org.valnefen.chordcharteditor.option.DefaultTextFont", "Arial");
        String defaultTextSizeValue     = NbPreferences.forModule(ChordChartsPanel.class)
                                                       .get("org.valnefen.chordcharteditor.option.DefaultTextSize", "14");
        String defaultChordFontValue    = NbPreferences.forModule(ChordChartsPanel.class)
                                                       .get("org.valnefen.chordcharteditor.option.DefaultChordFont", "Arial");
        String defaultChordSizeValue    = NbPreferences.forModule(ChordChartsPanel.class)
                                                       .get("org.valnefen.chordcharteditor.option.DefaultChordSize", "14");
        String defaultKeyValue          = NbPreferences.forModule(ChordChartsPanel.class)
                                                       .get("org.valnefen.chordcharteditor.option.DefaultSongKey", "G");
        // Tempo is stored as an int preference but carried as a string like the other options; the
        // default 100 becomes "100".
        String defaultTempoValue        = Integer.toString(NbPreferences.forModule(ChordChartsPanel.class)
                                                       .getInt("org.valnefen.chordcharteditor.option.DefaultTempo", 100));
        String defaultTimeSignatureValue  = NbPreferences.forModule(ChordChartsPanel.class)
                                                       .get("org.valnefen.chordcharteditor.option.DefaultTimeSignature", "4/4");
        
        RenderOptionsVisitor optionsVisitor = new RenderOptionsVisitor();
        optionsVisitor.visit(parsedChordChart);
        
        // Use the chart's own options, falling back to the defaults
        retVal.textFont      = (optionsVisitor.getTextFont()  == null
                                ? defaultTextFontValue  : optionsVisitor.getTextFont());
        // Example: a chart that sets only chord size 16 gets chordSize 16, while textSize falls
        // back to the preference, or 14 if unset. Sizes go through Integer.valueOf, so a
        // non-numeric size raises NumberFormatException, which render's RecognitionException
        // handler does not catch.
        retVal.textSize      = Integer.valueOf(optionsVisitor.getTextSize() == null
                                ? defaultTextSizeValue  : optionsVisitor.getTextSize());
        retVal.chordFont     = (optionsVisitor.getChordFont() == null
                                ? defaultChordFontValue : optionsVisitor.getChordFont());
        retVal.chordSize     = Integer.valueOf(optionsVisitor.getChordSize() == null
                                ? defaultChordSizeValue : optionsVisitor.getChordSize());
        retVal.songKey       = (optionsVisitor.getKey()  == null
                                ? defaultKeyValue       : optionsVisitor.getKey());
        retVal.songTempo     = (optionsVisitor.getTempo() == null
                                ? defaultTempoValue     : optionsVisitor.getTempo());
        retVal.timeSignature = (optionsVisitor.getTimeSignature() == null
                                ? defaultTimeSignatureValue : optionsVisitor.getTimeSignature());
        
        return retVal;
    }
    
    /**
     * Renders a ChordPro chart as PDF.
     * 
     * @param chordProChart ChordPro source of the chart
     * @param transposeKey Key to transpose the chord chart to
     * @param outStream    Stream the PDF is written to
     * @throws ChordChartRenderer.InvalidChordChartException if the chart cannot be parsed or
     *                     rendered
     */
    public void render(String chordProChart, String transposeKey, OutputStream outStream) throws InvalidChordChartException {
        // A fresh DOM per call, filled by ChordXMLDocumentBuilder and then fed to the transform.
        Document doc = docBuilder.newDocument();
        RenderParameters renderParameters;
        
        // First we need to convert the Chord Pro sheet into XML
        try {
            ANTLRInputStream inStream = new ANTLRInputStream(chordProChart);
            ChordLexer lexer = new ChordLexer(inStream);
            ChordParser parser = new ChordParser(new CommonTokenStream(lexer));
            // chordfile is the grammar's start rule; the whole chart is parsed once and the same
            // tree feeds both visitors.
            ParseTree   parseTree = parser.chordfile();

            // Options must be resolved before the document builder runs, because the builder
            // receives them along with the requested transpose key.
            renderParameters = getRenderParameters(parseTree);
            
            ChordXMLDocumentBuilder chordDocBuilder = new ChordXMLDocumentBuilder(doc, renderParameters, transposeKey);
            chordDocBuilder.visit(parseTree);
        }
        catch (RecognitionException e) {
            throw new InvalidChordChartException("Chord chart has syntax errors", e);
        }
        
        // Now that we have built the XML document, we will transform it
        try {
            // Resources close in reverse order: the stylesheet stream first, then the buffered
            // stream, which flushes the PDF bytes and also closes the caller's outStream, so the
            // caller cannot keep writing to it after render returns.
            try (OutputStream buffOutStream = new BufferedOutputStream(outStream);
                    InputStream xsltInStream = FileUtil.getConfigFile("ChordChartEditor/ConfigFiles/ChordChartRenderer.xsl")
                            .getInputStream()) {
                StreamSource xsltStream = new StreamSource(xsltInStream);
                // A new Transformer is compiled from the stylesheet on each call.
                Transformer transformer    = transFactory.newTransformer(xsltStream);
                // XSLT binds these by name to the stylesheet's top-level parameters, so names here
                // and there must match; sizes are passed as boxed Integers, the rest as strings.
                transformer.setParameter("default-textfont",      renderParameters.getTextFont());
                transformer.setParameter("default-textsize",      renderParameters.getTextSize());
                transformer.setParameter("default-chordfont",     renderParameters.getChordFont());
                transformer.setParameter("default-chordsize",     renderParameters.getChordSize());
                transformer.setParameter("default-tempo",         renderParameters.getSongTempo());
                transformer.setParameter("default-timesignature", renderParameters.getTimeSignature());
                transformer.setParameter("transpose-key",         transposeKey);
                
                // FOP's default handler consumes the transformer's SAX output as XSL-FO and writes
                // PDF into buffOutStream.
                Fop fop = fopFactory.newFop("application/pdf", buffOutStream);
                DOMSource inputDocument = new DOMSource(doc);
                SAXResult  result       = new SAXResult(fop.getDefaultHandler());
                transformer.transform(inputDocument, result);
            }
        }
        catch (Exception e) {
            Logger.getLogger(ChordChartRenderer.class).error("Could not render chord chart", e);
            throw new InvalidChordChartException("Could not render chord chart", e);
        }
    }
    
    /**
     * Resolved options for one render. Fields are assigned only by getRenderParameters, which can
     * reach them despite being private because it belongs to the enclosing class; outside code
     * sees them read-only.
     */
    public static class RenderParameters {
        private String textFont;
        private int textSize;
        private String chordFont;
        private int chordSize;
        private String songKey;
        private String songTempo;
        private String timeSignature;

        public String getTextFont() {
            return textFont;
        }

        public int getTextSize() {
            return textSize;
        }

        public String getChordFont() {
            return chordFont;
        }

        public int getChordSize() {
            return chordSize;
        }

        public String getSongKey() {
            return songKey;
        }

        public String getSongTempo() {
            return songTempo;
        }

        public String getTimeSignature() {
            return timeSignature;
        }
    }
}

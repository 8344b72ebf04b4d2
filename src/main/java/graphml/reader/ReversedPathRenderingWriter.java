package graphml.reader;

import app.graphml.io.output.XmlOutput;

/**
 * A special writer that writes the reversedPathRendering flag once, on the first write.
 */
final class ReversedPathRenderingWriter extends WriterBase {

    private boolean first;

    ReversedPathRenderingWriter(XmlOutput context) {
        super(context);
        first = true;
    }


    /**
     * Only the first call per instance writes the flag; the arguments are never used.
     */
    void writeExtras(String targetKey, String rootName, String rootURI) {
        if (first) {
            first = false;
            writer.writeFlag("reversedPathRendering", "true");
        }
    }

}

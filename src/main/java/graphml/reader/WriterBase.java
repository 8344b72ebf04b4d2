package graphml.reader;

import app.graphml.io.output.XmlOutput;

/**
 * A writer of extra markup into the data element being written.
 */
abstract class WriterBase {

    protected final XmlOutput writer;

    WriterBase(XmlOutput context) {
        this.writer = context;
    }

    abstract void writeExtras(String targetKey, String rootName, String rootURI);
}

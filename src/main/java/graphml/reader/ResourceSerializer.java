package graphml.reader;

import app.graphml.io.output.XmlOutput;

/**
 * Writes resources (binary content) embedded in a data element.
 */
public abstract class ResourceSerializer {

    /**
     * True if this serializer writes the value; this one knows none.
     */
    public boolean canHandle(Object value) {
        return false;
    }

    public void serialize(Object value, XmlOutput out) {
    }
}

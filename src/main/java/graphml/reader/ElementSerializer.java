package graphml.reader;

import app.graphml.io.output.XmlOutput;

/**
 * Writes the values of one kind (node realizers, edge items, ...) as markup of a data element.
 * The one that does not know a value leaves it to the next one of the list.
 */
public abstract class ElementSerializer {

    /**
     * True if this serializer writes the value; this one knows none.
     */
    public boolean canHandle(Object value) {
        return false;
    }

    /**
     * Writes the value below the element being written.
     */
    public void serialize(Object value, XmlOutput out) {
    }

    /**
     * A new document is about to be written.
     */
    public void startDocument() {
    }
}

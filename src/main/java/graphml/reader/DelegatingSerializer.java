/*
 * Writes a complex value by asking the shared handlers' element serializers in list order, then
 * their resource serializers, and letting the first that claims the value write it into the
 * record's output.
 */
package graphml.reader;

import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.SerialRecord;
import java.util.Iterator;

/**
 * Writes a complex value through the first element serializer of the list that knows it, else
 * through the first resource serializer that does.
 */
final class DelegatingSerializer implements OutputHandler {

    private final GraphMLHandlers handlers;

    DelegatingSerializer(GraphMLHandlers handlers) {
        this.handlers = handlers;
    }

    public boolean serialize(SerialRecord record) {
        Object value = record.getValue();
        for (Iterator it = GraphMLHandlers.getSerializers(handlers).iterator(); it.hasNext();) {
            ElementSerializer serializer = (ElementSerializer) it.next();
            // An element serializer wins over any resource serializer that also claims the value,
            // and earlier entries win over later ones.
            if (serializer.canHandle(value)) {
                serializer.serialize(value, record.getContext().output());
                return true;
            }
        }
        for (Iterator it = GraphMLHandlers.getResourceSerializers(handlers).iterator(); it.hasNext();) {
            ResourceSerializer serializer = (ResourceSerializer) it.next();
            if (serializer.canHandle(value)) {
                serializer.serialize(value, record.getContext().output());
                return true;
            }
        }
        // False reports that neither list knows the value, so nothing was written for it.
        return false;
    }
}

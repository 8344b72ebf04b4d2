// Stand-in for the editor's port graphics deserializer; it knows no content of the editor graph's data, so it leaves every value to the others.
package graphml.reader;

import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.InputHandler;

final class PortHandlerBase implements InputHandler {

    public boolean deserialize(DeserializedObject object) {
        return false;
    }
}

// Stand-in for the editor's table support (TableCallback), a deserializer and serializer of table graphics; the editor graph holds no tables, so it leaves every value to the others.
package app.table;

import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.InputHandler;
import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.SerialRecord;

public class TableCallback implements InputHandler, OutputHandler {

    public boolean deserialize(DeserializedObject object) {
        return false;
    }

    public boolean serialize(SerialRecord record) {
        return false;
    }
}

// Stand-in for the editor's table reader support, a deserializer of table graphics; the editor graph holds no tables, so it leaves every value to the others.
package app.table.tabular;

import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.InputHandler;

public class TableReaderSupport implements InputHandler {

    public boolean deserialize(DeserializedObject object) {
        return false;
    }
}

// Stand-in for the editor's table writer support, a serializer of table graphics; the editor graph holds no tables, so it leaves every value to the others.
package app.table.tabular;

import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.SerialRecord;

public class TableWriterSupport implements OutputHandler {

    public boolean serialize(SerialRecord record) {
        return false;
    }
}

// Stand-in for the editor's line style serializer; the editor graph holds no such values, so it leaves every value to the others.
package graphml.reader;

import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.SerialRecord;

final class StyleSerializer implements OutputHandler {

    public boolean serialize(SerialRecord record) {
        return false;
    }
}

// Stand-in for the editor's colour serializer; the editor graph holds no such values, so it leaves every value to the others.
package graphml.reader;

import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.SerialRecord;

final class ColorSerializer implements OutputHandler {

    public boolean serialize(SerialRecord record) {
        return false;
    }
}

// Stand-in for the editor's group graphics serializer; the editor graph holds no such values, so it leaves every value to the others.
package graphml.reader;

import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.SerialRecord;

final class GroupSerializer implements OutputHandler {

    GroupSerializer(GraphMLHandlers handlers) {
    }

    public boolean serialize(SerialRecord record) {
        return false;
    }
}

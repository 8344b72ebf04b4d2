package graphml.reader;

import app.graphml.io.output.XmlOutput;
import app.table.NodeRealizer;

/**
 * Writes a node realizer: a realizer element, and the name of its configuration on the data
 * element when the registry knows that name.
 */
final class NodeDataSerializer extends ElementSerializer {

    public boolean canHandle(Object value) {
        return value instanceof NodeRealizer;
    }

    public void serialize(Object value, XmlOutput out) {
        Markup.append(out, Markup.NODE_REALIZER);
        String name = ((NodeRealizer) value).getConfigName();
        if (NodeRealizer.getRegistry().getConfigNames().contains(name)) {
            out.writeFlag(Markup.CONFIGURATION, name);
        }
    }
}

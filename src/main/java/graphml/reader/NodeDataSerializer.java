package graphml.reader;

import app.graph.GraphNode;
import app.graphml.io.output.XmlOutput;
import app.imaging.model.GroupHierarchy;
import app.table.NodeRealizer;

/**
 * Writes a node realizer: a realizer element (a folder element for the node of a folder), and the
 * name of its configuration on the data element when the registry knows that name.
 */
final class NodeDataSerializer extends ElementSerializer {

    public boolean canHandle(Object value) {
        return value instanceof NodeRealizer;
    }

    public void serialize(Object value, XmlOutput out) {
        GraphNode node = ((NodeRealizer) value).getNode();
        GroupHierarchy groups = GroupHierarchy.getInstance(node.getGraph());
        Markup.append(out, groups != null && groups.isFolder(node) ? Markup.FOLDER_NODE : Markup.NODE_REALIZER);
        String name = ((NodeRealizer) value).getConfigName();
        if (NodeRealizer.getRegistry().getConfigNames().contains(name)) {
            out.writeFlag(Markup.CONFIGURATION, name);
        }
    }
}

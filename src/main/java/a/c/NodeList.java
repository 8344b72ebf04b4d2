package a.c;

import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.NodeIterator;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeList extends app.graph.NodeList {
    /**
     * A fresh cursor over the nodes as they are now; later changes to the list do not reach it.
     */
    public NodeCursor nodes() {
        ArrayList<GraphNode> nodes = new ArrayList<>();
        for (ListCell cell = firstCell(); cell != null; cell = cell.next()) {
            nodes.add((GraphNode) cell.getValue());
        }
        return new NodeCursor(new NodeIterator(nodes.toArray(new GraphNode[0])));
    }
}

package a.c;

import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.NodeIterator;
import app.graph.NodeList;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class y extends NodeList {
    /**
     * A fresh cursor over the nodes as they are now; later changes to the list do not reach it.
     */
    public C a_4() {
        ArrayList<GraphNode> nodes = new ArrayList<>();
        for (ListCell cell = firstCell(); cell != null; cell = cell.next()) {
            nodes.add((GraphNode) cell.getValue());
        }
        return new C(new NodeIterator(nodes.toArray(new GraphNode[0])));
    }
}

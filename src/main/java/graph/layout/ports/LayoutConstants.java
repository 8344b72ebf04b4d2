package graph.layout.ports;

import app.graph.EdgeSet;
import app.graph.GraphNode;

/**
 * Keys and tests shared by the placers.
 */
final class LayoutConstants {
    /** The key of the graph's data map that gives each node its {@link NodeData}. */
    static final Object NODE_VALUE_KEY = "graph.layout.ports.LayoutConstants.NODE_VALUE_KEY";

    private LayoutConstants() {
    }

    /** Whether the node belongs to a graph other than the one being laid out. */
    static boolean isOutsideNode(GraphNode node, EdgeSet graph) {
        return node.getGraph() != graph;
    }
}

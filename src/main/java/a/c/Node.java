package a.c;

import app.graph.EdgeSet;
import app.graph.GraphNode;

/**
 * A node of a graph whose edges are {@link Edge} objects.
 */
public class Node extends GraphNode {
    public Node(EdgeSet graph, int index) {
        super(graph, index);
    }

    /**
     * The first in-edge, or null.
     */
    public Edge firstIn() {
        return (Edge) firstInEdge();
    }

    /**
     * The first out-edge, or null.
     */
    public Edge firstOut() {
        return (Edge) firstOutEdge();
    }

    /**
     * A fresh cursor over the out-edges, then the in-edges.
     */
    public EdgeCursor edges() {
        return new EdgeCursor(incidentEdges());
    }

    /**
     * The graph that holds the node.
     */
    public IndexedGraph graph() {
        return (IndexedGraph) getGraph();
    }
}

package a.c;

import app.graph.EdgeSet;
import app.graph.GraphNode;

import java.util.Comparator;

/**
 * A node of a graph whose edges are {@link Edge} objects.
 */
public class Node extends GraphNode {
    public Node(EdgeSet graph, int index) {
        super(graph, index);
    }

    /**
     * The node's index.
     */
    public int h() {
        return index();
    }

    /**
     * The first in-edge, or null.
     */
    public Edge c() {
        return (Edge) firstInEdge();
    }

    /**
     * The first out-edge, or null.
     */
    public Edge o() {
        return (Edge) firstOutEdge();
    }

    /**
     * A fresh cursor over the out-edges, then the in-edges.
     */
    public EdgeCursor e() {
        return new EdgeCursor(incidentEdges());
    }

    /**
     * The graph that holds the node.
     */
    public IndexedGraph f() {
        return (IndexedGraph) getGraph();
    }

    /**
     * Reorders the in-edges by the comparator.
     */
    public void a(Comparator order) {
        sortInEdges(order);
    }

    /**
     * Reorders the out-edges by the comparator.
     */
    public void b(Comparator order) {
        sortOutEdges(order);
    }
}

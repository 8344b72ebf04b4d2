package a.c;

import app.graph.EdgeSet;
import app.graph.GraphNode;

import java.util.Comparator;

/**
 * A node of a graph whose edges are {@link f} objects.
 */
public class g extends GraphNode {
    public g(EdgeSet graph, int index) {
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
    public f c() {
        return (f) firstInEdge();
    }

    /**
     * The first out-edge, or null.
     */
    public f o() {
        return (f) firstOutEdge();
    }

    /**
     * A fresh cursor over the out-edges, then the in-edges.
     */
    public J e() {
        return new J(incidentEdges());
    }

    /**
     * The graph that holds the node.
     */
    public m f() {
        return (m) getGraph();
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

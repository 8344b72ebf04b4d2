package a.c;

import app.graph.EdgeRef;
import app.graph.GraphNode;

/**
 * An edge between two {@link Node} nodes.
 */
public class Edge extends EdgeRef {
    public Edge(int index, GraphNode tail, GraphNode head) {
        super(index, tail, head);
    }

    /**
     * The next in-edge at the same target, or null.
     */
    public Edge e() {
        return (Edge) nextInEdge();
    }

    /**
     * The next out-edge at the same source, or null.
     */
    public Edge h() {
        return (Edge) nextOutEdge();
    }

    /**
     * The end that is not the given node.
     */
    public Node b(Node node) {
        return (Node) other(node);
    }

    /**
     * The source node.
     */
    public Node i() {
        return (Node) tail();
    }

    /**
     * The target node.
     */
    public Node f() {
        return (Node) head();
    }
}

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
    public Edge nextIn() {
        return (Edge) nextInEdge();
    }

    /**
     * The next out-edge at the same source, or null.
     */
    public Edge nextOut() {
        return (Edge) nextOutEdge();
    }

    /**
     * The end that is not the given node.
     */
    public Node opposite(Node node) {
        return (Node) other(node);
    }

    /**
     * The source node.
     */
    public Node source() {
        return (Node) tail();
    }

    /**
     * The target node.
     */
    public Node target() {
        return (Node) head();
    }
}

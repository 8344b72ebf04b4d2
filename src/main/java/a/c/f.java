package a.c;

import app.graph.EdgeRef;
import app.graph.GraphNode;

/**
 * An edge between two {@link g} nodes.
 */
public class f extends EdgeRef {
    public f(int index, GraphNode tail, GraphNode head) {
        super(index, tail, head);
    }

    /**
     * The next in-edge at the same target, or null.
     */
    public f e() {
        return (f) nextInEdge();
    }

    /**
     * The next out-edge at the same source, or null.
     */
    public f h() {
        return (f) nextOutEdge();
    }

    /**
     * The end that is not the given node.
     */
    public g b(g node) {
        return (g) other(node);
    }

    /**
     * The source node.
     */
    public g i() {
        return (g) tail();
    }

    /**
     * The target node.
     */
    public g f() {
        return (g) head();
    }
}

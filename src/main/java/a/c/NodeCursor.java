package a.c;

import app.graph.NodeIterator;

/**
 * A cursor over nodes: {@link #i()} tells whether it stands on a node, {@link #a_5()} returns it
 * and {@link #f()} moves on.
 */
public class NodeCursor {
    private final NodeIterator nodes;

    public NodeCursor(NodeIterator nodes) {
        this.nodes = nodes;
    }

    public boolean i() {
        return nodes.hasNext();
    }

    public Node a_5() {
        return (Node) nodes.current();
    }

    public void f() {
        nodes.next();
    }
}

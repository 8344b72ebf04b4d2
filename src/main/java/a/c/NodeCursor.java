package a.c;

import app.graph.NodeIterator;

/**
 * A cursor over nodes: {@link #ok()} tells whether it stands on a node, {@link #node()} returns it
 * and {@link #next()} moves on.
 */
public class NodeCursor {
    private final NodeIterator nodes;

    public NodeCursor(NodeIterator nodes) {
        this.nodes = nodes;
    }

    public boolean ok() {
        return nodes.hasNext();
    }

    public Node node() {
        return (Node) nodes.current();
    }

    public void next() {
        nodes.next();
    }
}

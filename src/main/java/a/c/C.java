package a.c;

import app.graph.NodeIterator;

/**
 * A cursor over nodes: {@link #i()} tells whether it stands on a node, {@link #a_5()} returns it
 * and {@link #f()} moves on.
 */
public class C {
    private final NodeIterator nodes;

    public C(NodeIterator nodes) {
        this.nodes = nodes;
    }

    public boolean i() {
        return nodes.hasNext();
    }

    public g a_5() {
        return (g) nodes.current();
    }

    public void f() {
        nodes.next();
    }
}

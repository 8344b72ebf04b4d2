package a.c;

import app.graph.EdgeIterator;

/**
 * A cursor over edges: {@link #i()} tells whether it stands on an edge, {@link #c()} returns it
 * and {@link #f()} moves on.
 */
public class J {
    private final EdgeIterator edges;

    public J(EdgeIterator edges) {
        this.edges = edges;
    }

    public boolean i() {
        return edges.hasNext();
    }

    public f c() {
        return (f) edges.current();
    }

    public void f() {
        edges.next();
    }
}

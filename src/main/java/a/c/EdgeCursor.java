package a.c;

import app.graph.EdgeIterator;

/**
 * A cursor over edges: {@link #i()} tells whether it stands on an edge, {@link #c()} returns it
 * and {@link #f()} moves on.
 */
public class EdgeCursor {
    private final EdgeIterator edges;

    public EdgeCursor(EdgeIterator edges) {
        this.edges = edges;
    }

    public boolean i() {
        return edges.hasNext();
    }

    public Edge c() {
        return (Edge) edges.current();
    }

    public void f() {
        edges.next();
    }
}

package a.c;

import app.graph.EdgeIterator;

/**
 * A cursor over edges: {@link #ok()} tells whether it stands on an edge, {@link #edge()} returns it
 * and {@link #next()} moves on.
 */
public class EdgeCursor {
    private final EdgeIterator edges;

    public EdgeCursor(EdgeIterator edges) {
        this.edges = edges;
    }

    public boolean ok() {
        return edges.hasNext();
    }

    public Edge edge() {
        return (Edge) edges.current();
    }

    public void next() {
        edges.next();
    }
}

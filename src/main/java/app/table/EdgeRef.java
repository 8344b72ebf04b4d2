package app.table;

/**
 * An edge item of a view graph, the edge-side counterpart of a node realizer. (The graph's own
 * edge is {@link app.graph.EdgeRef}.)
 */
public class EdgeRef {
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Brings the item up to date after the node item at one of its ends changed. The plain item
     * keeps nothing derived from its nodes, so there is nothing to redo.
     */
    public void apply(Realizer node) {
    }
}

/*
 * Records the edge's visibility when the task is built, and on refresh reapplies the edge to the
 * inherited node and restores that recorded visibility.
 */
package app.table;

class EdgeRefreshTask extends BaseRouteTask {
    private final EdgeRef edge;
    private final OwnerContext owner;
    private final boolean visible;

    EdgeRefreshTask(OwnerContext ctx, EdgeRef edgeRef) {
        super(ctx, edgeRef);
        this.owner = ctx;
        this.edge = edgeRef;
        this.visible = edgeRef.isVisible();
    }

    public void refresh() {
        edge.apply(node);
        edge.setVisible(visible);
    }
}

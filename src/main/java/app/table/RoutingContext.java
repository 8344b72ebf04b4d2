package app.table;

import app.geom.Point2;

import java.awt.dnd.DropTarget;
import javax.swing.JViewport;

/**
 * Drops node items onto graph views. A drop adds a node carrying a copy of the dropped item, centred
 * at the drop point. With snapping on, a preview copy follows the pointer while dragging; with
 * routing on, the drop point snaps to the view's grid and a path is routed to the item.
 */
public class RoutingContext {
    private static final String ORIGIN_KEY = "RoutingContext.origin";

    /** Whether a preview of the dragged item follows the pointer. */
    public boolean snapping;

    /** Whether drags are routed and snapped to the grid. */
    public boolean routing;

    private final Router router = new Router(this);
    private final SnapEngine engine = new SnapEngine(this);
    private final DragHandler dragHandler = new DragHandler();

    /**
     * Lets the view take drops of node items.
     */
    public void install(RouteView view) {
        new DropTarget(view, new DropTargetHandler(this, view));
    }

    Router getRouter() {
        return router;
    }

    /**
     * Whether the router follows drags (with snapping or routing on).
     */
    boolean isEnabled() {
        return snapping || routing;
    }

    /**
     * Adds a node carrying a copy of the item, centred at (x, y), to the view's graph. A view that
     * is not enabled takes no drops.
     *
     * @return whether the node was added
     */
    boolean tryDrop(RouteView view, RouteItem item, double x, double y) {
        if (!view.isEnabled()) {
            return false;
        }
        RouteItem copy = item.copy();
        copy.setPosition(x, y);
        view.getModel().nodeFor(copy);
        return true;
    }

    /**
     * Shows the view's graph with the dropped node.
     */
    void finishDrop(RouteView view) {
        view.getModel().refresh();
    }

    static SnapEngine engineOf(RoutingContext context) {
        return context.engine;
    }

    static DragHandler dragHandlerOf(RoutingContext context) {
        return context.dragHandler;
    }

    /**
     * Whether the view sits in a scroll pane, where it may scroll under the pointer during a drag.
     */
    static boolean isValidView(RouteView view) {
        return view.getParent() instanceof JViewport;
    }

    /**
     * Records the unsnapped model point of the last drop on a view that may scroll (null on other
     * views); it is kept as the view's client property {@value #ORIGIN_KEY}.
     */
    static void setOrigin(RouteView view, Point2 origin) {
        view.putClientProperty(ORIGIN_KEY, origin);
    }
}

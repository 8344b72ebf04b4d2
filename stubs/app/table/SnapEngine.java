// Stand-in for the snapping engine of drag and drop: it snaps points to a grid of 10 view pixels
// and routes a straight path from the start point to the centre of the target's frame.
package app.table;

import app.geom.Point2;
import app.util.Bounds;

import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Set;

class SnapEngine {
    private static final int GRID = 10;

    private final RoutingContext context;
    private final PathHandler pathHandler = new PathHandler();
    private RouteView view;

    SnapEngine(RoutingContext context) {
        this.context = context;
    }

    /** The drawable of the routed path. */
    PathHandler getPathHandler() {
        return pathHandler;
    }

    void attach(RouteView view) {
        this.view = view;
    }

    Point2 snap(Point2 p) {
        if (view == null) {
            return p;
        }
        double grid = view.toModelX(GRID) - view.toModelX(0);
        return new Point2(Math.round(p.getX() / grid) * grid, Math.round(p.getY() / grid) * grid);
    }

    void route(Point2 start, List targets, List obstacles, Set fixed, Bounds area) {
        Rectangle2D frame = area.getFrame();
        pathHandler.setPath(start.getX(), start.getY(), frame.getCenterX(), frame.getCenterY());
    }

    void endDrag() {
        pathHandler.clear();
        context.getRouter().getPathHandler().clear();
        view = null;
    }
}

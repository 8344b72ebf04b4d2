// Stand-in for the edge router that follows a drag: with routing on, it draws a straight path from
// the drag's first point to the pointer.
package app.table;

class Router {
    private final RoutingContext context;
    private final PathHandler pathHandler = new PathHandler();

    Router(RoutingContext context) {
        this.context = context;
    }

    PathHandler getPathHandler() {
        return pathHandler;
    }

    boolean isActive() {
        return context.routing;
    }

    void moveTo(RouteView view, double x, double y, PathHandler handler) {
        handler.moveTo(x, y);
        view.repaint();
    }
}

/*
 * Handles AWT drag and drop onto a RouteView, converting view coordinates to model coordinates and
 * placing the dropped RouteItem. dragEnter resolves the dragged item and records the start point.
 * When snapping or routing is on, it also places a scratch copy in the preview's engine, and that
 * copy's realizer becomes the target. dragOver moves the target by the snapped pointer offset and
 * steers the router, and drop computes the final position and passes it to the routing context's
 * tryDrop. startPoint, currentPoint, target and hasMoved are set in dragEnter and read by dragOver
 * and drop, so they rely on dragEnter arriving first.
 */
package app.table;

import app.geom.Point2;
import app.graph.GraphNode;
import app.util.Bounds;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

class DropTargetHandler implements DropTargetListener {


	/** The view used */
    private final RouteView view;

    /**
     * Supplies the flags (snapping, routing, enabled) that choose each branch, plus the drag
     * handler, engine and router.
     */
    private final RoutingContext routingContext;
    /**
     * Model point where the pointer entered; its coordinates are overwritten in place on each
     * entry.
     */
    private Point2D.Double startPoint;
    /**
     * Center of the target at entry, or the start point itself when neither snapping nor routing
     * is on.
     */
    private Point2D.Double currentPoint;
    /**
     * Null when the entered item could not be resolved or when neither snapping nor routing is on;
     * dragOver snaps only while it is set.
     */
    private RouteItem target;
    private DragSession dragSession;
    private DropPreview preview;
    private PathHandler pathHandler;
    private final Router router;
    /**
     * Set from isValidView on entry when the context is enabled. When true, dragOver routes toward
     * the raw pointer position and drop passes the raw drop point as the origin.
     */
    private boolean hasMoved;

    /**
     * The preview is built with this handler. The drag session groups the preview and both path
     * handlers, and end() is called on it after each routing update.
     */
    public DropTargetHandler(RoutingContext context, RouteView view) {
        this.routingContext = context;
        this.view = view;
        startPoint = new Point2D.Double();
        dragSession = new DragSession(view);
        preview = new DropPreview(this);
        router = context.getRouter();
        pathHandler = router.getPathHandler();
        dragSession.add(preview);
        dragSession.add(pathHandler);
        dragSession.add(RoutingContext.engineOf(context).getPathHandler());
        currentPoint = new Point2D.Double();
    }

    // Begin interface DropTargetListener

    public void dragEnter(DropTargetDragEvent dragEvent) {
        // Reset on every entry; dragOver and drop read them to choose snapped or raw points, and
        // an entry whose item cannot be resolved leaves no target to snap.
        hasMoved = false;
        target = null;
        // When no item resolves, the method returns before checking acceptance or recording
        // points, which leaves target null.
        final RouteItem item =
            (RouteItem) RoutingContext.dragHandlerOf(routingContext)
            .resolve(dragEvent);
        if (item == null) {
            return;
        }
        // Rejection does not stop the rest of the setup; points and preview are still prepared.
        updateDragAccept(dragEvent);

        final Point location = dragEvent.getLocation();
        startPoint.x = view.toModelX(location.x);
        startPoint.y = view.toModelY(location.y);

        // Resets the preview engine, places a copy of the item at the start point, and takes that
        // node's realizer as the target, whose center becomes currentPoint.
        if (routingContext.snapping || routingContext.routing) {
            final RouteEngine engine = preview.engine;
            engine.reset();
            final RouteItem scratchClone = item.copy();
            scratchClone.setPosition(startPoint.x, startPoint.y);
            final GraphNode node =
                engine.nodeFor(scratchClone);
            target = (RouteItem) engine.getRealizer(node);
            currentPoint.x = target.getCenterX();
            currentPoint.y = target.getCenterY();
        } else {
            currentPoint.x = startPoint.x;
            currentPoint.y = startPoint.y;
        }
        // The preview is drawn only when snapping; routing alone uses the path handlers.
        if (routingContext.snapping) {
            view.addDrawable(preview);
        }

        if (routingContext.isEnabled()) {
            hasMoved = RoutingContext.isValidView(view);
            if (isRouterActive()) {
                router.moveTo(
                    view,
                    startPoint.x,
                    startPoint.y,
                    pathHandler);
                // Removing before adding keeps the path handler registered only once, even if an
                // earlier drag left it in the view.
                view.removeDrawable(pathHandler);
                view.addDrawable(pathHandler);
            }
        }

        // Routing implies the branch above ran, so target is non-null here; the route runs from
        // the start point to the target's node, bounded by the target's rectangle.
        if (routingContext.routing) {
            ArrayList endpoints = new ArrayList(1);
            endpoints.add(target.getNode());
            RoutingContext.engineOf(routingContext).attach(view);
            RoutingContext.engineOf(routingContext).route(
                new Point2(startPoint.x, startPoint.y),
                endpoints,
                Collections.EMPTY_LIST,
                Collections.EMPTY_SET,
                Bounds.of(
                    new Rectangle2D.Double(
                        target.getX(),
                        target.getY(),
                        target.getWidth(),
                        target.getHeight())));
            dragSession.end();
        }
    }

    /**
     * Only ever rejects; acceptance is left to the event's default.
     */
    private void updateDragAccept(DropTargetDragEvent dragEvent) {
        if (!RoutingContext.dragHandlerOf(routingContext).accepts(dragEvent)) {
            dragEvent.rejectDrag();
        }
    }

    public void drop(DropTargetDropEvent dropEvent) {
        // Convert the drop point from view coordinates to model coordinates.
        final Point location = dropEvent.getLocation();
        final double xLocation = view.toModelX(location.x);
        final double yLocation = view.toModelY(location.y);
        final Point2 snapped;
        // The snap is taken before releaseHandlers ends the engine's drag.
        if (routingContext.routing) {
            snapped = RoutingContext.engineOf(routingContext).snap(
                    new Point2(xLocation, yLocation));
        } else {
            snapped = new Point2(xLocation, yLocation);
        }
        // Runs before the acceptance check, so drawables are removed even when the drop is
        // rejected.
        releaseHandlers();

        // Fail, if we cannot handle this drop.
        if (!RoutingContext.dragHandlerOf(routingContext).acceptsDrop(dropEvent)) {
            dropEvent.rejectDrop();
            return;
        }
        // Any runtime failure reports an unsuccessful drop to the event before it is rethrown, so
        // the drag source still gets a completion.
        try {
            dropEvent.acceptDrop(dropEvent.getDropAction());

            // Look up the dropped item.
            final RouteItem newItem =
                (RouteItem) RoutingContext.dragHandlerOf(routingContext)
                .lookup(dropEvent);
            if (newItem == null) {
                dropEvent.dropComplete(false);
                return;
            }

            // Offset the target position by the distance between the
            // snapped drop point and the drag start point.
            final double modelX =
                (routingContext.snapping || routingContext.routing)
                ? (currentPoint.x + snapped.getX() - startPoint.x)
                : xLocation;
            final double modelY =
                (routingContext.snapping || routingContext.routing)
                ? currentPoint.y + snapped.getY() - startPoint.y
                : yLocation;

            // Try to drop the item at the computed position.
            RoutingContext.setOrigin(
                view, (hasMoved) ? new Point2(xLocation, yLocation) : null);
            // finishDrop runs only after a successful drop.
            if (routingContext.tryDrop(view, newItem, modelX, modelY)) {
                dropEvent.dropComplete(true);
                routingContext.finishDrop(view);
            } else {
                dropEvent.dropComplete(false);
            }
        } catch (RuntimeException failure) {
            dropEvent.dropComplete(false);
            throw failure;
        }
    }

    /**
     * Shared by drop and dragExit; the engine's drag and the session end only when routing.
     */
    private void releaseHandlers() {
        view.removeDrawable(pathHandler);
        view.removeDrawable(preview);
        view.getModel().refresh();
        if (routingContext.routing) {
            RoutingContext.engineOf(routingContext).endDrag();
            dragSession.end();
        }
    }

    public void dragExit(DropTargetEvent dte) {
        this.releaseHandlers();
    }

    public void dropActionChanged(DropTargetDragEvent dragEvent) {
        updateDragAccept(dragEvent);
    }

    /**
     * Snapping needs a target from dragEnter; routing needs only an active router.
     */
    public void dragOver(DropTargetDragEvent dragEvent) {
        final boolean snap = routingContext.snapping && (target != null);
        final boolean route = isRouterActive();
        if (snap || route) {
            final Point location = dragEvent.getLocation();
            double xLocation = view.toModelX(location.x);
            double yLocation = view.toModelY(location.y);
            if (snap) {
                final Point2 snapped;
                if (this.routingContext.routing) {
                    snapped = RoutingContext.engineOf(this.routingContext).snap(
                            new Point2(xLocation, yLocation));
                } else {
                    snapped = new Point2(xLocation, yLocation);
                }
                // Without hasMoved, the router follows the snapped point instead of the raw
                // pointer.
                if (!hasMoved) {
                    xLocation = snapped.getX();
                    yLocation = snapped.getY();
                }
                target.setPosition(
                    currentPoint.x + snapped.getX() - startPoint.x,
                    currentPoint.y + snapped.getY() - startPoint.y);
            }
            if (route) {
                router.moveTo(view, xLocation, yLocation, pathHandler);
            }

            dragSession.end();
        }
        // Acceptance is rechecked on every move, even when neither snapping nor routing applies.
        updateDragAccept(dragEvent);
    }
    // End interface DropTargetListener

    private boolean isRouterActive() {
        return router.isActive();
    }

}

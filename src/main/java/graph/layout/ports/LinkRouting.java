package graph.layout.ports;

import app.geom.Point2;
import java.util.ArrayList;
import java.util.List;

/**
 * The route of one edge into a subtree: the paths it follows, which of their ends anchors it and
 * which is its tail, and, once finished, the point where it meets the subtree.
 */
class LinkRouting {
    final LayoutNode target;
    final List<LayoutPath> paths = new ArrayList<>();
    int anchor;
    int tail;
    Point2 end;

    /** A route into the given subtree, or into none when target is null. */
    LinkRouting(LayoutNode target) {
        this.target = target;
    }

    void addPath(LayoutPath path) {
        this.paths.add(path);
    }

    void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    void setTail(int tail) {
        this.tail = tail;
    }

    /**
     * Ends the route where the ports of the target subtree begin: its left side at half its
     * height. A route without target keeps no end.
     */
    void finishSegment() {
        if (this.target != null) {
            this.end = new Point2(this.target.getLeft(), this.target.getCenterY());
        }
    }
}

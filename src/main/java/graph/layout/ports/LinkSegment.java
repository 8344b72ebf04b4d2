/*
 * Builds a link from two two-point paths, first for the source node and then for the target, each
 * running from the node's left and Y to its right and height.
 */
package graph.layout.ports;

import app.geom.Point2;

class LinkSegment extends LinkBase {

    LinkSegment() {
        super(null);
    }

    LinkSegment(LayoutNode source, LayoutNode target) {
        super(target);
        LayoutPath path = new LayoutPath();
        path.addPoint(new Point2(source.getLeft(), source.getY()));
        path.addPoint(new Point2(source.getRight(), source.getHeight()));
        this.addPath(path);
        path = new LayoutPath();
        path.addPoint(new Point2(target.getLeft(), target.getY()));
        path.addPoint(new Point2(target.getRight(), target.getHeight()));
        this.addPath(path);
    }
}

package app.ticks;

import java.awt.geom.Point2D;

/** A line segment between two changeable points. */
class LineSegment {

    final Point2D.Double sourcePoint, targetPoint;

    LineSegment(Point2D.Double sourcePoint, Point2D.Double targetPoint) {
        this.sourcePoint = sourcePoint;
        this.targetPoint = targetPoint;
    }
}

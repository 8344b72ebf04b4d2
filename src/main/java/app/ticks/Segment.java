package app.ticks;

import app.geom.Point2;

/** A straight piece from a start to an end point: a side of a node box or the
 * end segment of an edge path. */
class Segment {

    private final Point2 start, end;

    Segment(Point2 start, Point2 end) {
        this.start = start;
        this.end = end;
    }

    Point2 start() {
        return start;
    }

    Point2 end() {
        return end;
    }

    double startX() {
        return start.getX();
    }

    double endX() {
        return end.getX();
    }
}

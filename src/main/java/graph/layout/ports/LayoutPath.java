package graph.layout.ports;

import app.geom.Point2;
import java.util.ArrayList;
import java.util.List;

/**
 * A polyline of an edge route, in the coordinates of the subtree being laid out.
 */
class LayoutPath {
    final List<Point2> points = new ArrayList<>();

    LayoutPath() {
    }

    LayoutPath(Point2 start) {
        this.points.add(start);
    }

    void addPoint(Point2 point) {
        this.points.add(point);
    }
}

package app.curve;

import app.graph.ListCell;
import app.graph.NodeList;

/**
 * Turns the points of an edge into a finer path. The points are CurvePoints in polar form; the
 * subclass decides which points lie between two consecutive ones.
 */
abstract class SegmentBase {
    private double spacing = 10.0;

    /** The distance aimed at between two added points. */
    double getSpacing() {
        return spacing;
    }

    void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    /** Adds the points strictly between p1 and p2 to the segments list. */
    protected abstract void addPoints(NodeList segments, CurvePoint p1, CurvePoint p2,
            boolean reachEnd, boolean reachStart);

    /**
     * Returns the given points (CurvePoint values) with the points of each piece between them. The
     * first piece reaches the start of the path and the last piece reaches its end.
     */
    NodeList createPath(NodeList points) {
        NodeList path = new NodeList();
        ListCell cell = points.firstCell();
        if (cell == null) {
            return path;
        }
        CurvePoint previous = (CurvePoint)cell.getValue();
        path.add(previous);
        for (ListCell next = cell.next(); next != null; next = next.next()) {
            CurvePoint current = (CurvePoint)next.getValue();
            addPoints(path, previous, current, next.next() == null, next == cell.next());
            path.add(current);
            previous = current;
        }
        return path;
    }
}

/*
 * Places evenly spaced points on the straight line from p1, using the same point count as the
 * curved variant; reachEnd and reachStart are ignored.
 */
package app.curve;

import app.graph.NodeList;

class LinearSegments extends SegmentBase {
    /** Adds the segment points from p1 to p2 to the segments list. */
    protected void addPoints(NodeList segments, CurvePoint p1, CurvePoint p2,
            boolean reachEnd, boolean reachStart) {
        boolean inverted = (p1.isSteep(p2));
        double dx = p2.x - p1.x;
        double dy = CurvePoint.slope(p1.y, p2.y, inverted);
        if (Math.abs(dy) < 0.0001)
            return;
        double midSpan = Math.abs(dx) + (p1.x + dx / 2) * Math.abs(dy);
        int n = Math.max(1, (int)Math.floor(midSpan / getSpacing()));
        // Dividing by n + 1 keeps both end points out: n = 3 and dx = 8 give x offsets 2, 4 and 6.
        double xStep = dx / (n + 1);
        double yStep = dy / (n + 1);
        double x = p1.x, y = p1.y;
        for (int i = 0; i < n; i++) {
            x += xStep;
            y += yStep;
            segments.add(CurvePoint.of(x, y));
        }
    }
}

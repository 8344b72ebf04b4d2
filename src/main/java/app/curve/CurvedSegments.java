/*
 * Generates the inner points of a curved connection between two curve points and appends them to a
 * node list. The number of points is set by the spacing from SegmentBase. Each point blends a
 * straight line with a quarter sine and cosine arc. In smooth mode the blend weight comes from the
 * slope; otherwise it comes from the weight field.
 */
package app.curve;

import app.graph.NodeList;

class CurvedSegments extends SegmentBase {
    private static final double DEFAULT_WEIGHT = 0.125;

    private boolean smooth = true;
    /**
     * Non-smooth mode blends with 1 minus this value.
     */
    private double weight = 0.5;
    
    boolean isSmooth() {
        return smooth;
    }
    
    void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }
    
    double getWeight() {
        return this.weight;
    }
    
    void setWeight(double weight) {
        this.weight = weight;
    }
    
    /** Constructs a smooth curved segment strategy. */
    CurvedSegments() {    
    }

    /** Constructs a non-smooth curved segment strategy. */
    CurvedSegments(double weight) {
        this.smooth = false;
        this.weight = weight;
    }
    
    /** Adds the segment points from p1 to p2 to the segments list. */
    protected void addPoints(NodeList segments, CurvePoint p1, CurvePoint p2,
            boolean reachEnd, boolean reachStart) {
        boolean inverted = (p1.isSteep(p2));
        double dx = p2.x - p1.x, dy = CurvePoint.slope(p1.y, p2.y, inverted);
        // Nearly flat slopes add no points.
        if (Math.abs(dy) < 0.0001) {
            return;
        }
        double midSpan = Math.abs(dx) + (p1.x + dx / 2) * Math.abs(dy);
        // Never fewer than one point, even when midSpan is below the spacing.
        int n = Math.max(1, (int)Math.floor(midSpan / getSpacing()));
        double step;
        int fwdSteps, bckSteps;
        // This local weight hides the field, hence this.weight below.
        double begin, weight;
        if (reachEnd != reachStart) {
            // one sided
            step = 1.0 / (n + 1);
            fwdSteps = reachEnd ? n : 0;
            bckSteps = reachEnd ? 0 : n;
            begin = reachEnd ? 1.0 : 0.0;   // = start position
            if (smooth) {
                weight = 0.5 - Math.min(2.0 * Math.abs(dy) / Math.PI, 0.5);
            } else {
                weight = 1.0 - this.weight;
            }
        } else {
            // both sided
            step = 2.0 / (n + 1);
            // The extra point goes to p2's side: n = 3 gives step 0.5, one back step from p1 and
            // two forward steps from p2.
            bckSteps = n / 2;
            fwdSteps = n - bckSteps;
            begin = 0.0;
            dx /= 2.0;
            dy /= 2.0;
            if (smooth) {
                double r;
                if (dx == 0.0) {
                    // vertical
                    weight = 1.0 - Math.min(1.5 * Math.abs(dy) / Math.PI, 1.0);
                } else if (dy == 0.0) {
                    // horizontal
                    weight = 1.0;   
                } else {
                    r = Math.abs(dx / ((p1.x + dx / 2.0) * dy) * DEFAULT_WEIGHT * Math.PI / dy);
                    weight = Math.min(1.0, r);
                }
            } else {
                weight = 1.0 - this.weight;
            }
        }
        for (int i = 0; i < bckSteps; i++) {
            begin += step;
            double radians = begin * Math.PI / 2.0;
            // With w = 0 and begin = 0.5, x ≈ 0.707 and y ≈ 0.293; with w = 1, x = y = begin,
            // which traces a straight line.
            double y = 1.0 - (weight * (1.0 - begin) + (1.0 - weight) * Math.cos(radians));
            double x = weight * begin + (1.0 - weight) * Math.sin(radians);
            double u, v;
            if (reachEnd) {
                u = y; v = x; 
            } else {
                u = x; v = y;
            }
            segments.add(CurvePoint.of(p1.x + u * dx, p1.y + v * dy));
        }
        // continue from the mirrored parameter towards p2
        begin = 2.0 - begin;
        // For n = 3 both-sided, begin becomes 1.5, so t runs 1.0 then 0.5; t = 1.0 gives x = y =
        // 1, offsetting p2 by the full halved dx and dy.
        for (int i = 0; i < fwdSteps; i++) {
            begin -= step;
            double radians = begin * Math.PI / 2.0;
            double y = 1.0 - (weight * (1.0 - begin) + (1.0 - weight) * Math.cos(radians));
            double x = weight * begin + (1.0 - weight) * Math.sin(radians);
            double u, v;
            if (reachStart) {
                u = y; v = x; 
            } else {
                u = x; v = y;
            }
            segments.add(CurvePoint.of(p2.x - u * dx, p2.y - v * dy));
        }
    }
}

package app.ticks;

import java.awt.geom.Point2D;

/**
 * equals and hashCode come from Point2D and compare only x and y, ignoring the mark.
 */
class MarkedPoint extends Point2D.Double {
    
    boolean marked;
    
    /** Creates a marked point. */
    MarkedPoint(double x, double y) {
        this(x, y, true);
    }
    
    /** Creates a point with the given mark. */
    MarkedPoint(double x, double y, boolean marked) {
        super(x, y);
        this.marked = marked;
    }
}

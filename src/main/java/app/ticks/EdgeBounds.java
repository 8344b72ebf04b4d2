package app.ticks;

import app.geom.Rect;

/** Rectangle spanned by the two end points of a line segment, keeping a
 * reference to that segment. */
class EdgeBounds extends Rect {
    
    LineSegment edge;
    
    EdgeBounds(LineSegment edge) {
        // Width and height are target minus source. They are negative when the target lies left of
        // or above the source.
        super(edge.sourcePoint.x, edge.sourcePoint.y, edge.targetPoint.x - edge.sourcePoint.x,
                edge.targetPoint.y - edge.sourcePoint.y);
        this.edge = edge;
    }

    public Rect asRectangle() {
        return this;
    }
}

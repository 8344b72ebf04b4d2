// Stand-in for the path preview of the edge router and snapping engine: a straight line.
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class PathHandler implements Drawable {
    private Line2D.Double path;

    /** Starts the path at (x, y), or moves its end there if it has started. */
    void moveTo(double x, double y) {
        if (path == null) {
            path = new Line2D.Double(x, y, x, y);
        } else {
            path.x2 = x;
            path.y2 = y;
        }
    }

    void setPath(double x1, double y1, double x2, double y2) {
        path = new Line2D.Double(x1, y1, x2, y2);
    }

    void clear() {
        path = null;
    }

    public Rectangle getBounds() {
        return (path == null) ? new Rectangle() : path.getBounds();
    }

    public void paint(Graphics2D g) {
        if (path != null) {
            g.draw(path);
        }
    }

    public void paintSloppy(Graphics2D g) {
        paint(g);
    }
}

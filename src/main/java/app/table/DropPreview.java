package app.table;

import app.graph.NodeIterator;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The preview of a drop: draws the frames of the items in its scratch graph.
 */
class DropPreview implements Drawable {
    /** The scratch graph holding the previewed copy. */
    final RouteEngine engine = new RouteEngine();

    DropPreview(DropTargetHandler handler) {
    }

    public Rectangle getBounds() {
        Rectangle2D r = new Rectangle2D.Double(0, 0, -1, -1);
        for (NodeIterator it = engine.nodes(); it.hasNext(); it.next()) {
            engine.getRealizer(it.current()).addBoundsTo(r);
        }
        return (r.getWidth() < 0) ? new Rectangle() : r.getBounds();
    }

    public void paint(Graphics2D g) {
        for (NodeIterator it = engine.nodes(); it.hasNext(); it.next()) {
            Realizer item = engine.getRealizer(it.current());
            g.draw(new Rectangle2D.Double(item.getX(), item.getY(), item.getWidth(),
                item.getHeight()));
        }
    }

    public void paintSloppy(Graphics2D g) {
        paint(g);
    }
}

package app.table;

import app.graph.GraphNode;
import app.imaging.model.ContentInfo;

import java.awt.geom.Rectangle2D;

/**
 * The visual item of a graph node: its frame and, where a subclass supplies them, its labels, a
 * content description and a cached size.
 */
public abstract class Realizer {
    /**
     * Flow flag: reads false and is never set.
     */
    static boolean altFlow;

    GraphNode node;

    private double x, y, width, height;

    /**
     * The node this item belongs to, or null while it is in no graph.
     */
    public GraphNode getNode() {
        return node;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The number of labels; a plain item has none.
     */
    public int labelCount() {
        return 0;
    }

    /**
     * The first label, or null without labels.
     */
    public ItemLabel getLabel() {
        return null;
    }

    /**
     * Enlarges r to hold this item's frame. A rectangle with a negative width or height counts as
     * empty and becomes the frame itself.
     */
    public void addBoundsTo(Rectangle2D r) {
        if (r.getWidth() < 0 || r.getHeight() < 0) {
            r.setFrame(x, y, width, height);
        } else {
            r.add(new Rectangle2D.Double(x, y, width, height));
        }
    }

    /**
     * The description of the item's content, or null (none here).
     */
    public ContentInfo getContentInfo() {
        return null;
    }

    /**
     * The cached size of the item, or null (none here).
     */
    public SizeInfo getSizeInfo() {
        return null;
    }
}

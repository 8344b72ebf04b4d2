package graph.layout.ports;

import app.geom.Interval;
import app.geom.Rect;
import app.graph.Graph;

/**
 * A view of a node's layout record. A box view ({@link LabelLayout#getBox}) shows and moves the
 * node's own box within its subtree's frame; a subtree view ({@link LabelLayout#getNode}) shows
 * and moves the whole subtree within its parent's frame. x grows to the right and y downwards.
 */
class LayoutNode {
    private final Graph layout;
    final NodeInfo info;
    private final boolean box;

    /** A subtree view. */
    LayoutNode(Graph layout, NodeInfo info) {
        this(layout, info, false);
    }

    LayoutNode(Graph layout, NodeInfo info, boolean box) {
        this.layout = layout;
        this.info = info;
        this.box = box;
        if (!info.measured) {
            info.measured = true;
            refresh();
        }
    }

    private double width() {
        return this.layout.getWidth(this.info.node);
    }

    private double height() {
        return this.layout.getHeight(this.info.node);
    }

    double getLeft() {
        return this.box ? this.info.x : this.info.dx + this.info.minX;
    }

    double getRight() {
        return this.box ? this.info.x + width() : this.info.dx + this.info.maxX;
    }

    double getY() {
        return this.box ? this.info.y : this.info.dy + this.info.minY;
    }

    double getHeight() {
        return this.box ? height() : this.info.maxY - this.info.minY;
    }

    double getBottom() {
        return getY() + getHeight();
    }

    double getCenterY() {
        return getY() + getHeight() / 2;
    }

    Rect getBounds() {
        return new Rect(getLeft(), getY(), getRight() - getLeft(), getHeight());
    }

    private void move(double deltaX, double deltaY) {
        if (this.box) {
            this.info.x += deltaX;
            this.info.y += deltaY;
        }
        else {
            this.info.dx += deltaX;
            this.info.dy += deltaY;
        }
    }

    /** Moves down by delta (up when it is negative). */
    void shift(double delta) {
        move(0, delta);
    }

    void setLeft(double left) {
        move(left - getLeft(), 0);
    }

    /** Moves against the border: the top to the border's value plus delta, the left to x = 0. */
    void moveTo(Interval border, double delta) {
        move(-getLeft(), border.getValue() + delta - getY());
    }

    /**
     * Moves along x so as to keep gap right of the line: the left goes to gap past the line's
     * largest value over this node's y span. Where the line has no value, the node stays.
     */
    void applyRange(Interval line, double gap) {
        // distanceTo gives the least of 0 - line(y) over the span, that is minus its largest value.
        double distance = line.distanceTo(new Interval(getY(), getBottom(), 0));
        if (distance != Double.MAX_VALUE) {
            setLeft(gap - distance);
        }
    }

    /** Takes this node into the line that bounds what is placed: over its y span, the line reaches at least its right side. */
    void setBounds(Interval line) {
        line.mergeMax(getY(), getBottom(), getRight());
    }

    void setRange(Interval range) {
        this.info.range = range;
    }

    /** Completes the subtree: see {@link #refresh()}. */
    void finish() {
        refresh();
    }

    /** Sets the subtree's extent to its box and its children's subtrees, widened by its margin. */
    void refresh() {
        NodeInfo info = this.info;
        double minX = info.x;
        double minY = info.y;
        double maxX = info.x + width();
        double maxY = info.y + height();
        for (NodeInfo child : info.children) {
            minX = Math.min(minX, child.dx + child.minX);
            minY = Math.min(minY, child.dy + child.minY);
            maxX = Math.max(maxX, child.dx + child.maxX);
            maxY = Math.max(maxY, child.dy + child.maxY);
        }
        info.minX = minX - info.margin;
        info.minY = minY - info.margin;
        info.maxX = maxX + info.margin;
        info.maxY = maxY + info.margin;
    }

    /** Widens the subtree's extent by offset on every side. */
    void addBounds(double offset) {
        this.info.margin += offset;
        refresh();
    }

    /** The ports on one side (0 to 3); spans are given in this view's coordinates. */
    PortList getPorts(int side) {
        PortList ports = this.info.ports[side];
        ports.base = this.box ? 0 : this.info.dy;
        return ports;
    }

    /** The span of the first port on side 3, or the whole height while it is not set. */
    NodeBounds getPortBounds() {
        double[] span = this.info.ports[3].get(0);
        if (span == null) {
            return new NodeBounds(getY(), getHeight());
        }
        double base = this.box ? 0 : this.info.dy;
        return new NodeBounds(base + span[0], span[1] - span[0]);
    }
}

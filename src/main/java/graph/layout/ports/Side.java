package graph.layout.ports;

/**
 * Where a node's box goes relative to the row of its children.
 */
public class Side {
    /** The box centred over its children. */
    public static final Side DEFAULT = new Side(false);
    /** The box left of its children, outside the row they form. */
    public static final Side OUTSIDE = new Side(true);

    private final boolean outside;

    private Side(boolean outside) {
        this.outside = outside;
    }

    /**
     * Moves the box along x: centred over the span of its children and then by offset, or, for
     * {@link #OUTSIDE}, so that its right side keeps spacing plus offset left of them. A box
     * without children stays.
     */
    void place(LayoutNode box, double offset, double spacing) {
        double left = Double.MAX_VALUE;
        double right = -Double.MAX_VALUE;
        for (NodeInfo child : box.info.children) {
            left = Math.min(left, child.dx + child.minX);
            right = Math.max(right, child.dx + child.maxX);
        }
        if (left > right) {
            return;
        }
        double width = box.getRight() - box.getLeft();
        if (this.outside) {
            box.setLeft(left - spacing - offset - width);
        }
        else {
            box.setLeft((left + right) / 2 - width / 2 + offset);
        }
    }
}

package graph.layout.ports;

import app.geom.Size2D;

/**
 * A node's box as a {@link Direction} sees it: the node's width, and its height times the
 * direction's factor.
 */
class LabelBox {
    private final double width;
    private final double height;

    LabelBox(double factor, Size2D size) {
        this.width = size.getWidth();
        this.height = size.getHeight() * factor;
    }

    double getWidth() {
        return this.width;
    }

    double getHeight() {
        return this.height;
    }
}

package graph.layout.ports;

/**
 * A span along one side of a node: where it starts and how long it is.
 */
class NodeBounds {
    private final double x;
    private final double width;

    NodeBounds(double x, double width) {
        this.x = x;
        this.width = width;
    }

    double getX() {
        return this.x;
    }

    double getWidth() {
        return this.width;
    }
}

package graph.layout.ports;

/**
 * The direction in which a tree grows from its root. Its factor scales the height of a node's box
 * where edge ends are placed; a negative factor turns the box upside down.
 */
public class Direction {
    /** Children below their parent. */
    public static final Direction DEFAULT = new Direction(1);

    private final double factor;

    private Direction(double factor) {
        this.factor = factor;
    }

    public double getFactor() {
        return this.factor;
    }
}

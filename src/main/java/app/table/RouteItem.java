package app.table;

/**
 * A node item as drag and drop sees it: it can be copied and placed by its centre.
 */
public class RouteItem extends NodeRealizer {
    /**
     * Flow flag: reads false and is never set.
     */
    static boolean active;

    /**
     * A new item with this item's configuration and frame, in no graph.
     */
    public RouteItem copy() {
        RouteItem copy = new RouteItem();
        copy.config = config;
        copy.setFrame(getX(), getY(), getWidth(), getHeight());
        return copy;
    }

    /**
     * Moves the item so that its centre lies at (x, y); the size stays.
     */
    public void setPosition(double x, double y) {
        setFrame(x - getWidth() / 2, y - getHeight() / 2, getWidth(), getHeight());
    }

    public double getCenterX() {
        return getX() + getWidth() / 2;
    }

    public double getCenterY() {
        return getY() + getHeight() / 2;
    }
}

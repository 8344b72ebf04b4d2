package app.table;

/**
 * A node item as drag and drop sees it.
 */
public class RouteItem {
    /**
     * Flow flag: reads false and is never set.
     */
    static boolean active;
}

package app.table;

/**
 * An item that takes a named configuration from a shared registry: a node realizer or a
 * configurable edge item.
 */
public interface ConfigTarget {
    /**
     * Lets the item take the registered configuration of that name.
     */
    void setConfigName(String name);
}

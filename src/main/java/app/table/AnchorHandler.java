package app.table;

/**
 * A handler slot of a named edge configuration: it is told when an item takes the configuration.
 */
public interface AnchorHandler {
    void onAttach(ConfigurableEdge item);
}

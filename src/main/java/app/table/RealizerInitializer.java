package app.table;

/**
 * The initializer of a named node configuration: it is applied to a node realizer whenever that
 * realizer takes the configuration.
 */
public interface RealizerInitializer {
    void apply(NodeRealizer realizer);
}

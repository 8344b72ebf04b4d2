package app.table;

/**
 * Component slot N of a named node configuration: it is applied to a node realizer whenever that
 * realizer takes the configuration.
 */
public interface ConfigKeyN {
    void apply(NodeRealizer realizer);
}

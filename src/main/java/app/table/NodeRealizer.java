package app.table;

/**
 * A node item that takes a named configuration from the shared {@link RealizerConfigs}. A new item
 * holds the default configuration.
 */
public class NodeRealizer extends Realizer implements ConfigTarget {
    private static final RealizerConfigs registry = new RealizerConfigs();

    RealizerConfig config = registry.getDefaultConfig();

    /**
     * The registry of the named node configurations.
     */
    public static RealizerConfigs getRegistry() {
        return registry;
    }

    /**
     * The name of the configuration the item holds ("DEFAULT" for the default one).
     */
    public String getConfigName() {
        return config.name;
    }

    /**
     * Lets the item take the registered configuration of that name.
     *
     * @throws IllegalArgumentException if no configuration has that name
     */
    public void setConfigName(String name) {
        registry.applyConfig(this, name);
    }

    /**
     * Marks what the item derived from its state as stale; the plain item derives nothing.
     */
    public void invalidate() {
    }

    /**
     * Asks for the item to be drawn anew; the model holds no view, so there is nothing to ask.
     */
    public void repaint() {
    }
}

package app.table;

/**
 * An edge item that takes a named configuration from the shared {@link ConfigRegistry}. A new item
 * holds the default configuration.
 */
public class ConfigurableEdge extends EdgeRef implements ConfigTarget {
    private static final ConfigRegistry configStore = new ConfigRegistry();

    private RouteConfig config = configStore.getDefaultConfig();

    /**
     * The registry of the named edge configurations.
     */
    public static ConfigRegistry getConfigStore() {
        return configStore;
    }

    static RouteConfig getConfig(ConfigurableEdge item) {
        return item.config;
    }

    static void setConfig(ConfigurableEdge item, RouteConfig config) {
        item.config = config;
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
        configStore.attach(this, name);
    }

    /**
     * Called after the item took a new configuration. The plain item keeps nothing derived from
     * its handlers, so there is nothing to redo.
     */
    public void apply() {
    }
}

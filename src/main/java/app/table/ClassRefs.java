package app.table;

/**
 * An edge item that takes a named configuration from the shared {@link ConfigRegistry}. A new item
 * holds the default configuration.
 */
public class ClassRefs extends EdgeRef {
    private static final ConfigRegistry configStore = new ConfigRegistry();

    private RouteConfig config = configStore.getDefaultConfig();

    /**
     * The registry of the named edge configurations.
     */
    public static ConfigRegistry getConfigStore() {
        return configStore;
    }

    static RouteConfig getConfig(ClassRefs item) {
        return item.config;
    }

    static void setConfig(ClassRefs item, RouteConfig config) {
        item.config = config;
    }

    /**
     * Called after the item took a new configuration. The plain item keeps nothing derived from
     * its handlers, so there is nothing to redo.
     */
    public void apply() {
    }
}

package app.table;

/**
 * Component slot F of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyF {
}

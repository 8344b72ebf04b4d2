package app.table;

/**
 * Component slot M of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyM {
}

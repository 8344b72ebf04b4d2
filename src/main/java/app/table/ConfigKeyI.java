package app.table;

/**
 * Component slot I of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyI {
}

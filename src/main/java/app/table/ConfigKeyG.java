package app.table;

/**
 * Component slot G of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyG {
}

package app.table;

/**
 * Component slot J of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyJ {
}

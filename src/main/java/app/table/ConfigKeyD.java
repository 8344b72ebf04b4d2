package app.table;

/**
 * Component slot D of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyD {
}

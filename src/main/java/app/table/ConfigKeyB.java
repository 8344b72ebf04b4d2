package app.table;

/**
 * Component slot B of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyB {
}

package app.table;

/**
 * Component slot P of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyP {
}

package app.table;

/**
 * Component slot C of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyC {
}

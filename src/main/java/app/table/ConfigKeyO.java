package app.table;

/**
 * Component slot O of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyO {
}

package app.table;

/**
 * Component slot H of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyH {
}

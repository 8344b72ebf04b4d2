package app.table;

/**
 * Component slot E of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyE {
}

package app.table;

/**
 * Component slot K of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyK {
}

package app.table;

/**
 * Component slot A of a named node configuration (see {@link RealizerConfigs}).
 */
public interface ConfigKeyA {
}

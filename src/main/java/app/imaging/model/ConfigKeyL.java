package app.imaging.model;

/**
 * Component slot L of a named node configuration (see {@link app.table.RealizerConfigs}).
 */
public interface ConfigKeyL {
}

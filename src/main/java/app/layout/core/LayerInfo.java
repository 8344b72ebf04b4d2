package app.layout.core;

/**
 * What a layouter records about one layer of a hierarchic layout.
 */
public interface LayerInfo {
}

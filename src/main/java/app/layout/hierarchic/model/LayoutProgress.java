package app.layout.hierarchic.model;

/**
 * The progress of a hierarchic layout run, as handed to its callbacks.
 */
public interface LayoutProgress {
}

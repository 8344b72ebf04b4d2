package app.layout.core;

/**
 * The mutable data of one layout run that filters may adjust.
 */
public interface LayoutData {
}

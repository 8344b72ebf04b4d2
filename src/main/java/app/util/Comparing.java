package app.util;

/**
 * Marks a comparator that orders the elements of a layout.
 */
public interface Comparing {
}

package app.geom;

/**
 * Marks an object that has a place in the plane.
 */
public interface Positioned {
}

package app.geom;

/**
 * An object that covers a rectangle of the plane.
 */
public interface Bounded {
   Rect asRectangle();
}

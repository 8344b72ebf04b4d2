package app.util;

/**
 * Takes the coordinates of a point, one at a time.
 */
public interface PointSetter {
   void setX(double x);

   void setY(double y);
}

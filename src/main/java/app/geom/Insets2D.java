package app.geom;

/**
 * Insets of a rectangle: the distances of an inner border from the top, left, bottom and right
 * side.
 */
public class Insets2D {
   public double top, left, bottom, right;

   public Insets2D(double top, double left, double bottom, double right) {
      this.top = top;
      this.left = left;
      this.bottom = bottom;
      this.right = right;
   }
}

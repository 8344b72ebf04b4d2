package app.geom;

/**
 * An immutable point (or offset) in the plane.
 */
public class Point2 {
   private final double x, y;

   public Point2(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }
}

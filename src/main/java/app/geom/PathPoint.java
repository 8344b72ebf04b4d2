package app.geom;

/**
 * A point of an edge path.
 */
public class PathPoint extends Point2 {
   public PathPoint(double x, double y) {
      super(x, y);
   }
}

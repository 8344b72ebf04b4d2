package app.graph;

import app.geom.Point2;

/**
 * The geometry of an edge in a {@link Graph}: its path in absolute coordinates.
 */
public class EdgeLayout {
   private final Point2[] path;

   EdgeLayout(Point2[] path) {
      this.path = path;
   }

   /** The points of the path, from the source port to the target port. */
   public Point2[] getPath() {
      return path.clone();
   }
}

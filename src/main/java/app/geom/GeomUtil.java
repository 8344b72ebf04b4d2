package app.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Static geometry helpers.
 */
public final class GeomUtil {
   private GeomUtil() {
   }

   /**
    * The orientation of the turn a, b, c: positive for a counter-clockwise (left) turn with the
    * y-axis pointing up, negative for a clockwise one, 0 when the points lie on one line. Its
    * size is twice the area of the triangle.
    */
   public static double orientation(double ax, double ay, double bx, double by, double cx,
         double cy) {
      return (bx - ax) * (cy - ay) - (by - ay) * (cx - ax);
   }

   /**
    * Writes into out the smallest integer rectangle that holds the given rectangle after the
    * transform.
    */
   public static void transformBounds(double x, double y, int w, int h, AffineTransform t,
         Rectangle out) {
      double[] corners = {x, y, x + w, y, x, y + h, x + w, y + h};
      t.transform(corners, 0, corners, 0, 4);
      double minX = corners[0], minY = corners[1], maxX = minX, maxY = minY;
      for (int i = 2; i < corners.length; i += 2) {
         minX = Math.min(minX, corners[i]);
         maxX = Math.max(maxX, corners[i]);
         minY = Math.min(minY, corners[i + 1]);
         maxY = Math.max(maxY, corners[i + 1]);
      }
      int left = (int) Math.floor(minX), top = (int) Math.floor(minY);
      out.setBounds(left, top, (int) Math.ceil(maxX) - left, (int) Math.ceil(maxY) - top);
   }
}

package app.util;

import java.awt.geom.Rectangle2D;

/**
 * An immutable rectangular area, such as the frame a path is routed to.
 */
public final class Bounds {
   private final Rectangle2D frame;

   private Bounds(Rectangle2D frame) {
      this.frame = frame;
   }

   /** The area of the rectangle as it is now; later changes to it do not reach the area. */
   public static Bounds of(Rectangle2D r) {
      return new Bounds((Rectangle2D) r.clone());
   }

   /** A copy of the area's frame. */
   public Rectangle2D getFrame() {
      return (Rectangle2D) frame.clone();
   }
}

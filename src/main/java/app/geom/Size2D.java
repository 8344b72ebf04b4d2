/*
 * Pairs a width and height fixed by the constructor; the getters return them unchanged, with no
 * range checks.
 */
package app.geom;

/**
 * An immutable width and height.
 */
public class Size2D {
   private final double width, height;

   public Size2D(double width, double height) {
      this.width = width;
      this.height = height;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }
}

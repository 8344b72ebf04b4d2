package app.layout;

/**
 * The box of a node in a layout: its upper left corner and its size.
 */
public class NodeBox {
   private final double x, y, width, height;

   public NodeBox(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }
}

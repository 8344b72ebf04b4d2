package app.layout;

/**
 * The box of a node in a layout: its upper left corner and its size.
 */
public class NodeBox implements app.geom.Bounded {
   /** The node's index in the arrays of the owner that made the box, or -1. */
   final int index;

   /** The box; an owner may replace it when the node moves. */
   app.geom.Rect bounds;

   public NodeBox(double x, double y, double width, double height) {
      this(-1, new app.geom.Rect(x, y, width, height));
   }

   NodeBox(int index, app.geom.Rect bounds) {
      this.index = index;
      this.bounds = bounds;
   }

   public app.geom.Rect asRectangle() {
      return bounds;
   }

   public double getX() {
      return bounds.getX();
   }

   public double getY() {
      return bounds.getY();
   }

   public double getWidth() {
      return bounds.getWidth();
   }

   public double getHeight() {
      return bounds.getHeight();
   }
}

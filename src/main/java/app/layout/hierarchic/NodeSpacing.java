package app.layout.hierarchic;

/**
 * The least distance a node keeps to the next layer.
 */
public class NodeSpacing {
   private final double distance;

   public NodeSpacing(double distance) {
      this.distance = distance;
   }

   public double getDistance() {
      return distance;
   }
}

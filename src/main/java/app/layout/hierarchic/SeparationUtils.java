package app.layout.hierarchic;

import app.geom.Point2;
import app.graph.EdgeRef;
import app.graph.Graph;
import app.graph.GraphNode;
import app.layout.NodeBox;

/**
 * Helpers of the separation of two nodes in consecutive layers.
 */
final class SeparationUtils {
   private SeparationUtils() {
   }

   /**
    * True when the strict mode is on and both nodes keep margins, so their outlines must be
    * compared in detail.
    */
   static boolean needsDetailedSeparation(Graph graph, LayoutDataProvider dataProvider, GraphNode above, GraphNode below, boolean strict) {
      return strict && hasMargins(dataProvider.getNodeData(above)) && hasMargins(dataProvider.getNodeData(below));
   }

   private static boolean hasMargins(NodeLayoutData data) {
      return data instanceof ConstraintData && ((ConstraintData)data).getMargins() != null;
   }

   /**
    * How far the node reaches vertically beside its box on the given side, measured from its
    * centre: the highest (lower node) or lowest (upper node) port on that side, and without such
    * a port the box edge facing away from the other node.
    */
   static double getSideExtent(GraphNode node, Graph graph, boolean leftSide, LayoutDataProvider dataProvider, boolean isLowerNode) {
      NodeBox box = graph.getBox(node);
      double halfWidth = box.getWidth() / 2.0;
      double extent = isLowerNode ? box.getHeight() / 2.0 : -box.getHeight() / 2.0;
      for (EdgeRef edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
         extent = extend(extent, graph.getSourcePoint(edge), halfWidth, leftSide, isLowerNode);
      }

      for (EdgeRef edge = node.firstInEdge(); edge != null; edge = edge.nextInEdge()) {
         extent = extend(extent, graph.getTargetPoint(edge), halfWidth, leftSide, isLowerNode);
      }

      return extent;
   }

   private static double extend(double extent, Point2 port, double halfWidth, boolean leftSide, boolean isLowerNode) {
      if (leftSide ? port.getX() > -halfWidth : port.getX() < halfWidth) {
         return extent;
      }

      return isLowerNode ? Math.min(extent, port.getY()) : Math.max(extent, port.getY());
   }
}

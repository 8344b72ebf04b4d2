package app.layout.hierarchic;

import app.graph.EdgeRef;
import java.util.Comparator;

/**
 * Comparison steps shared by the edge orderings.
 */
final class ComparisonUtils {
   private ComparisonUtils() {
   }

   /**
    * Orders two edges that leave the same ordinary source (nodeKeys entry not negative) and both
    * carry a port constraint at that source, by edgeOrder. Any other pair gives 0, leaving the
    * decision to the later keys.
    */
   static int compareConstrained(EdgeRef first, EdgeRef second, Comparator edgeOrder, int[] nodeKeys, LayoutDataProvider dataProvider) {
      if (first.tail() != second.tail() || nodeKeys[first.tail().index()] < 0) {
         return 0;
      }

      if (dataProvider.getEdgeData(first).getSourceConstraint() == null || dataProvider.getEdgeData(second).getSourceConstraint() == null) {
         return 0;
      }

      return edgeOrder.compare(first, second);
   }
}

/*
 * Orders edges around one node so that edges whose end at that node carries a true flag come
 * before the rest. Each edge uses its source flag when the node is its tail and its target flag
 * otherwise, converted by Tristate.toBoolean; equal flags compare as 0.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import java.util.Comparator;

class EdgeSideComparator implements Comparator {
   private final GraphNode node;
   private final LayoutDataProvider context;

   private EdgeSideComparator(GraphNode node, LayoutDataProvider context) {
      this.node = node;
      this.context = context;
   }

   public int compare(Object first, Object second) {
      EdgeRef edge = (EdgeRef)first;
      EdgeSequenceData edgeData = this.context.getEdgeData(edge);
      boolean firstFlag = Tristate.toBoolean(edge.tail().equals(this.node)?edgeData.getSourceFlag():edgeData.getTargetFlag());
      edge = (EdgeRef)second;
      edgeData = this.context.getEdgeData(edge);
      boolean secondFlag = Tristate.toBoolean(edge.tail().equals(this.node)?edgeData.getSourceFlag():edgeData.getTargetFlag());
      // Example: true against false gives -1, false against true gives 1, and two true flags tie.
      return firstFlag && !secondFlag?-1:(!firstFlag && secondFlag?1:0);
   }

   EdgeSideComparator(GraphNode node, LayoutDataProvider context, SequenceSupport marker) {
      this(node, context);
   }
}

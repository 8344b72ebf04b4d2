/*
 * Keeps layout data for nodes and edges in two hash maps keyed by the graph element. The getters
 * answer the LayoutDataProvider lookups and return null for any element that was never set.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import java.util.HashMap;

/**
 * A layout data provider backed by two hash maps; elements without data give null.
 */
public class LayoutData implements LayoutDataProvider {
   private final HashMap<GraphNode, NodeLayoutData> nodeData = new HashMap<>();
   private final HashMap<EdgeRef, EdgeSequenceData> edgeData = new HashMap<>();

   public NodeLayoutData getNodeData(GraphNode node) {
      return this.nodeData.get(node);
   }

   public EdgeSequenceData getEdgeData(EdgeRef edge) {
      return this.edgeData.get(edge);
   }

   /**
    * Setting data again for the same node replaces the earlier data. Setting null makes later
    * lookups return null, the same as for an unset node.
    */
   public void setNodeData(GraphNode node, NodeLayoutData data) {
      this.nodeData.put(node, data);
   }

   public void setEdgeData(EdgeRef edge, EdgeSequenceData data) {
      this.edgeData.put(edge, data);
   }
}

package app.layout.core;

import app.graph.Graph;
import app.graph.GraphNode;

/**
 * The layouter a filter works for: its graph and the layout settings of the nodes.
 */
public interface LayoutContext {
   Graph getGraph();

   /** The settings of the node. */
   NodeData getNodeData(GraphNode node);

   /** Sets the number of nodes the layout treats. */
   void setNodeCount(int count);
}

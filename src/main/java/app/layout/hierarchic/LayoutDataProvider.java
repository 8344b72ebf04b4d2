package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;

/**
 * Hands out the layout data of the nodes and edges of a hierarchic layout.
 */
public interface LayoutDataProvider {
   NodeLayoutData getNodeData(GraphNode node);

   EdgeSequenceData getEdgeData(EdgeRef edge);
}

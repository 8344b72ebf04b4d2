package app.layout.hierarchic;

import app.graph.Graph;
import app.graph.GraphNode;
import app.layout.hierarchic.model.LayerList;

/**
 * Tells the node placement how far apart two nodes must be.
 */
interface SeparationCostModel {
   /** Called before the first getDistance of a placement run. */
   void initialize(Graph graph, LayerList layers, LayoutDataProvider dataProvider);

   /** The distance needed between the two nodes; either may be null. */
   double getDistance(Graph graph, LayeringContext layer, LayoutDataProvider dataProvider, GraphNode first, GraphNode second);

   /** Called after the last getDistance of a placement run. */
   void reset(Graph graph, LayerList layers, LayoutDataProvider dataProvider);
}

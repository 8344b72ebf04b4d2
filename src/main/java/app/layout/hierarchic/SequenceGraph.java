package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.ListCell;

/**
 * A sequence of edges with data for each of the four sides (0 to 3).
 */
interface SequenceGraph {
   void addEdge(EdgeRef edge);

   /** The first cell of the edge list (EdgeRef values), or null. */
   ListCell getFirstEdgeCell();

   SequenceInfo getHeadInfo(int side);

   SequenceInfo getTailInfo(int side);

   SequenceInfo getInfo(int side);

   double getMinOffset(int side);

   double getMaxOffset(int side);

   double getOffset(int side);

   int getCount(int side);

   EdgeSet getGraph();
}

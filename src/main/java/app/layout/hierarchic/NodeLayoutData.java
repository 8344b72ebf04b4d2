package app.layout.hierarchic;

import app.geom.Interval;
import app.graph.GraphNode;
import app.graph.ListCell;
import app.layout.NodeBox;

/**
 * The layout data of one node of a hierarchic layout.
 */
public interface NodeLayoutData {
   /**
    * The node's type: 0 a real node, 1 a bend node in the chain of a long edge, 15 a node whose
    * ports are those of its group; the other values name further helper nodes.
    */
   int getType();

   /** The group node the node belongs to, or null. */
   GraphNode getGroup();

   /**
    * The border line of the given side (1 the bottom, 3 the top), relative to the upper left
    * corner of the node's box, or null when the box itself is the border.
    */
   Interval getBorderLine(int side);

   /** The node's spacing, or null. */
   NodeSpacing getSpacing();

   int getAdditionalEdgeCount();

   /** The first cell of the list of additional edges (EdgeRef values) at the node, or null. */
   ListCell getFirstAdditionalEdge();

   /** The box of the node in the layout, or null. */
   NodeBox getBox();
}

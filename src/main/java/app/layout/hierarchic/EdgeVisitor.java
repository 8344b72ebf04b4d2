package app.layout.hierarchic;

import app.graph.GraphNode;

/**
 * Visited with each node of a hierarchy walk and the node's parent (null at the top).
 */
interface EdgeVisitor {
   void visit(GraphNode node, GraphNode parent);
}

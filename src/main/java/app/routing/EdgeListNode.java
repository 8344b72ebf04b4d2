package app.routing;

import app.graph.EdgeRef;

/**
 * A cell of a {@link TreeNode} list: a tree edge and the child node it leads to.
 */
class EdgeListNode {
   final int index;
   final EdgeRef edge;
   int node;
   EdgeListNode next, prev;

   EdgeListNode(int index, EdgeRef edge) {
      this.index = index;
      this.edge = edge;
   }
}

/*
 * Derives orders from an acyclic graph. The only order is a topological one, built from scratch on
 * each call by Kahn's method over in-degrees.
 */
package app.routing;

import app.graph.EdgeIterator;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graph.NodeIterator;

/**
 * Derived orders of an acyclic graph.
 */
class GraphCache {
   private final EdgeSet graph;

   private GraphCache(EdgeSet graph) {
      this.graph = graph;
   }

   static GraphCache of(EdgeSet graph) {
      return new GraphCache(graph);
   }

   /** The nodes in an order where every edge's tail comes before its head. */
   NodeIterator topologicalNodes() {
      int n = graph.nodeCount();
      int[] pending = new int[n];
      GraphNode[] order = new GraphNode[n];
      int size = 0;
      for (NodeIterator ni = graph.nodes(); ni.hasNext(); ni.next()) {
         GraphNode node = ni.current();
         // Counts the in-edges whose tail is not yet placed. Node indices must lie in 0 to
         // nodeCount-1.
         pending[node.index()] = node.inDegree();
         if (pending[node.index()] == 0) order[size++] = node;
      }
      // The order array also serves as the queue. size grows while i walks it, so each placed
      // node's out-edges are handled exactly once.
      for (int i = 0; i < size; i++) {
         for (EdgeIterator ei = order[i].outEdges(); ei.hasNext(); ei.next()) {
            GraphNode head = ei.current().head();
            if (--pending[head.index()] == 0) order[size++] = head;
         }
      }
      // On a cycle, its nodes never reach zero, so they are left out and fewer than nodeCount
      // nodes come back.
      return new NodeIterator(java.util.Arrays.copyOf(order, size));
   }
}

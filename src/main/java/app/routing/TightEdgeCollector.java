/*
 * Shifts integer ranks until the tight edges, those whose head rank minus tail rank equals the
 * edge's minimum length, connect every node. A tree grows from the first node over tight edges.
 * The crossing edge of least slack is then made tight by moving the whole tree, and this repeats
 * until all nodes join, no crossing edge remains, or the time limit passes.
 */
package app.routing;

import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.GraphNode;

/**
 * Makes the edges of zero slack span a connected graph: grows a tree of tight edges and shifts
 * it by the least slack of an edge leaving it, until it holds every node.
 */
class TightEdgeCollector {

   void collect(EdgeSet graph, int[] rank, int[] minLength, long timeoutMillis) {
      int n = graph.nodeCount();
      if (n == 0) return;
      long start = System.currentTimeMillis();
      boolean[] inTree = new boolean[n];
      GraphNode[] tree = new GraphNode[n];
      tree[0] = graph.nodes().current();
      inTree[tree[0].index()] = true;
      int size = 1;
      while (true) {
         // Scans the whole tree again each round. Nodes appended during the pass are scanned in
         // the same pass, because size grows.
         for (int i = 0; i < size; i++) {
            for (EdgeIterator ei = tree[i].incidentEdges(); ei.hasNext(); ei.next()) {
               EdgeRef e = ei.current();
               GraphNode other = e.other(tree[i]);
               if (!inTree[other.index()] && slack(e, rank, minLength) == 0) {
                  inTree[other.index()] = true;
                  tree[size++] = other;
               }
            }
         }
         // The limit counts from the start of the call. A stop leaves the ranks as shifted so far.
         if (size == n || System.currentTimeMillis() - start >= timeoutMillis) return;
         EdgeRef best = null;
         for (EdgeIterator ei = graph.edges(); ei.hasNext(); ei.next()) {
            EdgeRef e = ei.current();
            if (inTree[e.tail().index()] != inTree[e.head().index()]
                  && (best == null || slack(e, rank, minLength) < slack(best, rank, minLength))) {
               best = e;
            }
         }
         if (best == null) return;
         // Example: tail in the tree at rank 0, head at rank 3, minimum length 1, so slack is 2.
         // The tree moves +2 and the slack becomes 0. With the head in the tree instead, the tree
         // moves down by the slack.
         int delta = inTree[best.tail().index()] ? slack(best, rank, minLength) : -slack(best, rank, minLength);
         for (int i = 0; i < size; i++) rank[tree[i].index()] += delta;
      }
   }

   private static int slack(EdgeRef e, int[] rank, int[] minLength) {
      return rank[e.head().index()] - rank[e.tail().index()] - minLength[e.index()];
   }
}

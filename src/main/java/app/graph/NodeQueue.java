/*
 * Holds nodes in arrival order: add appends at the tail and poll takes from the head.
 */
package app.graph;

import java.util.ArrayDeque;

/**
 * A first-in first-out queue of nodes.
 */
public class NodeQueue {
   private final ArrayDeque<GraphNode> items = new ArrayDeque<>();

   public void add(GraphNode node) {
      items.addLast(node);
   }

   public GraphNode poll() {
      // Returns null when the queue is empty.
      return items.pollFirst();
   }

   public boolean isEmpty() {
      return items.isEmpty();
   }
}

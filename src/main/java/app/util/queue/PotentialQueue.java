package app.util.queue;

import app.graph.EdgeSet;
import app.graph.GraphNode;

import java.util.ArrayDeque;

/**
 * A bucket queue of nodes with integer keys in 0..keyBound-1; {@link #next()} takes a node of the
 * smallest key.
 */
public class PotentialQueue {
   private final ArrayDeque<GraphNode>[] buckets;
   private int smallest;
   private int size;

   @SuppressWarnings("unchecked")
   public PotentialQueue(EdgeSet graph, int keyBound) {
      buckets = new ArrayDeque[keyBound];
      smallest = keyBound;
   }

   public void add(GraphNode node, int key) {
      if (buckets[key] == null) buckets[key] = new ArrayDeque<>();
      buckets[key].addLast(node);
      smallest = Math.min(smallest, key);
      size++;
   }

   public boolean isEmpty() {
      return size == 0;
   }

   public GraphNode next() {
      while (buckets[smallest] == null || buckets[smallest].isEmpty()) smallest++;
      size--;
      return buckets[smallest].pollFirst();
   }

   /** Releases the buckets. */
   public void close() {
      java.util.Arrays.fill(buckets, null);
      size = 0;
   }
}

package app.graph;

/**
 * A directed edge of an {@link EdgeSet}, linked into the out-list of its tail and the in-list of
 * its head.
 */
public class EdgeRef {
   int index;
   GraphNode tail, head;
   EdgeRef nextOut, prevOut, nextIn, prevIn;

   protected EdgeRef(int index, GraphNode tail, GraphNode head) {
      this.index = index;
      this.tail = tail;
      this.head = head;
   }

   public int index() {
      return index;
   }

   /** The source node. */
   public GraphNode tail() {
      return tail;
   }

   /** The target node. */
   public GraphNode head() {
      return head;
   }

   /** The next out-edge of the source, or null. */
   public EdgeRef nextOutEdge() {
      return nextOut;
   }

   /** The previous out-edge of the source, or null. */
   public EdgeRef prevOutEdge() {
      return prevOut;
   }

   /** The next in-edge of the target, or null. */
   public EdgeRef nextInEdge() {
      return nextIn;
   }

   /** The end node that is not the given one. */
   public GraphNode other(GraphNode node) {
      return node == tail ? head : tail;
   }
}

package app.graph;

/**
 * A cursor over nodes: {@link #hasNext()} tells whether it stands on a node, {@link #current()}
 * returns that node and {@link #next()} moves on.
 */
public class NodeIterator {
   private final GraphNode[] nodes;
   private int position;

   public NodeIterator(GraphNode[] nodes) {
      this.nodes = nodes;
   }

   public boolean hasNext() {
      return position < nodes.length;
   }

   public GraphNode current() {
      return nodes[position];
   }

   public void next() {
      position++;
   }

   /** The number of nodes the cursor was made over. */
   public int size() {
      return nodes.length;
   }
}

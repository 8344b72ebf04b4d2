package app.graph;

/**
 * A cursor over edges: {@link #hasNext()} tells whether it stands on an edge, {@link #current()}
 * returns that edge and {@link #next()} moves on. The edges are taken when the cursor is made,
 * so removing the current edge does not disturb it.
 */
public class EdgeIterator {
   private final EdgeRef[] edges;
   private int position;

   public EdgeIterator(EdgeRef[] edges) {
      this.edges = edges;
   }

   public boolean hasNext() {
      return position < edges.length;
   }

   public EdgeRef current() {
      return edges[position];
   }

   public void next() {
      position++;
   }
}

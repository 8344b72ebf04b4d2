package app.graph;

import java.util.Comparator;

/**
 * A node of an {@link EdgeSet}. Its in-edges and out-edges are linked lists.
 */
public class GraphNode {
   private final EdgeSet graph;
   int index;
   EdgeRef firstIn, lastIn, firstOut, lastOut;
   int inDegree, outDegree;

   protected GraphNode(EdgeSet graph, int index) {
      this.graph = graph;
      this.index = index;
   }

   void appendOut(EdgeRef edge) {
      edge.prevOut = lastOut;
      if (lastOut == null) firstOut = edge; else lastOut.nextOut = edge;
      lastOut = edge;
      outDegree++;
   }

   /** Links the edge into the out-list after ref, or before it when after is false. */
   void insertOut(EdgeRef edge, EdgeRef ref, boolean after) {
      EdgeRef prev = after ? ref : ref.prevOut;
      EdgeRef next = after ? ref.nextOut : ref;
      edge.prevOut = prev;
      edge.nextOut = next;
      if (prev == null) firstOut = edge; else prev.nextOut = edge;
      if (next == null) lastOut = edge; else next.prevOut = edge;
      outDegree++;
   }

   /** Links the edge into the in-list after ref, or before it when after is false. */
   void insertIn(EdgeRef edge, EdgeRef ref, boolean after) {
      EdgeRef prev = after ? ref : ref.prevIn;
      EdgeRef next = after ? ref.nextIn : ref;
      edge.prevIn = prev;
      edge.nextIn = next;
      if (prev == null) firstIn = edge; else prev.nextIn = edge;
      if (next == null) lastIn = edge; else next.prevIn = edge;
      inDegree++;
   }

   void unlinkOut(EdgeRef edge) {
      if (edge.prevOut == null) firstOut = edge.nextOut; else edge.prevOut.nextOut = edge.nextOut;
      if (edge.nextOut == null) lastOut = edge.prevOut; else edge.nextOut.prevOut = edge.prevOut;
      edge.prevOut = edge.nextOut = null;
      outDegree--;
   }

   void unlinkIn(EdgeRef edge) {
      if (edge.prevIn == null) firstIn = edge.nextIn; else edge.prevIn.nextIn = edge.nextIn;
      if (edge.nextIn == null) lastIn = edge.prevIn; else edge.nextIn.prevIn = edge.prevIn;
      edge.prevIn = edge.nextIn = null;
      inDegree--;
   }

   void appendIn(EdgeRef edge) {
      edge.prevIn = lastIn;
      if (lastIn == null) firstIn = edge; else lastIn.nextIn = edge;
      lastIn = edge;
      inDegree++;
   }

   public int index() {
      return index;
   }

   /** The graph that holds this node. */
   public EdgeSet getGraph() {
      return graph;
   }

   /** The first out-edge, or null if there is none. */
   public EdgeRef firstOutEdge() {
      return firstOut;
   }

   /** The last out-edge, or null if there is none. */
   public EdgeRef lastOutEdge() {
      return lastOut;
   }

   /** The first in-edge, or null if there is none. */
   public EdgeRef firstInEdge() {
      return firstIn;
   }

   /** The number of incident edges; a self-loop counts twice. */
   public int getDegree() {
      return inDegree + outDegree;
   }

   /** A fresh cursor over the out-edges, then the in-edges. */
   public EdgeIterator incidentEdges() {
      EdgeRef[] edges = new EdgeRef[getDegree()];
      int i = 0;
      for (EdgeRef e = firstOut; e != null; e = e.nextOut) edges[i++] = e;
      for (EdgeRef e = firstIn; e != null; e = e.nextIn) edges[i++] = e;
      return new EdgeIterator(edges);
   }

   private EdgeRef[] outArray() {
      EdgeRef[] edges = new EdgeRef[outDegree];
      int i = 0;
      for (EdgeRef e = firstOut; e != null; e = e.nextOut) edges[i++] = e;
      return edges;
   }

   private EdgeRef[] inArray() {
      EdgeRef[] edges = new EdgeRef[inDegree];
      int i = 0;
      for (EdgeRef e = firstIn; e != null; e = e.nextIn) edges[i++] = e;
      return edges;
   }

   /** A fresh cursor over the out-edges. */
   public EdgeIterator outEdges() {
      return new EdgeIterator(outArray());
   }

   /** A fresh cursor over the in-edges. */
   public EdgeIterator inEdges() {
      return new EdgeIterator(inArray());
   }

   public int inDegree() {
      return inDegree;
   }

   public int outDegree() {
      return outDegree;
   }

   /**
    * A fresh cursor over the nodes at the other end of each incident edge, the targets of the
    * out-edges first, then the sources of the in-edges.
    */
   public NodeIterator neighbors() {
      GraphNode[] nodes = new GraphNode[getDegree()];
      int i = 0;
      for (EdgeRef e = firstOut; e != null; e = e.nextOut) nodes[i++] = e.head;
      for (EdgeRef e = firstIn; e != null; e = e.nextIn) nodes[i++] = e.tail;
      return new NodeIterator(nodes);
   }

   /** Reorders the in-edges by the comparator (a stable sort). */
   public void sortInEdges(Comparator order) {
      EdgeRef[] edges = inArray();
      NodeList.sort(edges, order);
      firstIn = lastIn = null;
      inDegree = 0;
      for (EdgeRef e : edges) {
         e.nextIn = null;
         appendIn(e);
      }
   }

   /** Reorders the out-edges by the comparator (a stable sort). */
   public void sortOutEdges(Comparator order) {
      EdgeRef[] edges = outArray();
      NodeList.sort(edges, order);
      firstOut = lastOut = null;
      outDegree = 0;
      for (EdgeRef e : edges) {
         e.nextOut = null;
         appendOut(e);
      }
   }
}

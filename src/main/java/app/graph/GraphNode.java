package app.graph;

import java.util.Arrays;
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

   /** The first in-edge, or null if there is none. */
   public EdgeRef firstInEdge() {
      return firstIn;
   }

   /** The number of incident edges; a self-loop counts twice. */
   public int degree() {
      return inDegree + outDegree;
   }

   /** A fresh cursor over the out-edges, then the in-edges. */
   public EdgeIterator incidentEdges() {
      EdgeRef[] edges = new EdgeRef[degree()];
      int i = 0;
      for (EdgeRef e = firstOut; e != null; e = e.nextOut) edges[i++] = e;
      for (EdgeRef e = firstIn; e != null; e = e.nextIn) edges[i++] = e;
      return new EdgeIterator(edges);
   }

   /** A fresh cursor over the out-edges. */
   public EdgeIterator outgoingEdges() {
      EdgeRef[] edges = new EdgeRef[outDegree];
      int i = 0;
      for (EdgeRef e = firstOut; e != null; e = e.nextOut) edges[i++] = e;
      return new EdgeIterator(edges);
   }

   /** A fresh cursor over the in-edges. */
   public EdgeIterator inEdges() {
      EdgeRef[] edges = new EdgeRef[inDegree];
      int i = 0;
      for (EdgeRef e = firstIn; e != null; e = e.nextIn) edges[i++] = e;
      return new EdgeIterator(edges);
   }

   public int inDegree() {
      return inDegree;
   }

   public int outDegree() {
      return outDegree;
   }

   /** Reorders the in-edges by the comparator (a stable sort). */
   public void sortInEdges(Comparator order) {
      EdgeRef[] edges = new EdgeRef[inDegree];
      int i = 0;
      for (EdgeRef e = firstIn; e != null; e = e.nextIn) edges[i++] = e;
      Arrays.sort(edges, order);
      firstIn = lastIn = null;
      inDegree = 0;
      for (EdgeRef e : edges) {
         e.nextIn = null;
         appendIn(e);
      }
   }

   /** Reorders the out-edges by the comparator (a stable sort). */
   public void sortOutEdges(Comparator order) {
      EdgeRef[] edges = new EdgeRef[outDegree];
      int i = 0;
      for (EdgeRef e = firstOut; e != null; e = e.nextOut) edges[i++] = e;
      Arrays.sort(edges, order);
      firstOut = lastOut = null;
      outDegree = 0;
      for (EdgeRef e : edges) {
         e.nextOut = null;
         appendOut(e);
      }
   }
}

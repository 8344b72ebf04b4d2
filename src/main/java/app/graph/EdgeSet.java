package app.graph;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A directed graph. Its nodes and edges carry dense indices, 0..n-1 and 0..m-1.
 */
public class EdgeSet {
   /** A plain counter some callers bump; the graph itself never reads it. */
   public static int counter;

   private final ArrayList<GraphNode> nodeList = new ArrayList<>();
   private final ArrayList<EdgeRef> edgeList = new ArrayList<>();
   private Object properties;

   /** Creates a node at the end of the node list. */
   public GraphNode createNode() {
      GraphNode node = newNode(nodeList.size());
      nodeList.add(node);
      return node;
   }

   /** Creates an edge from tail to head, last among the out-edges of tail and the in-edges of head. */
   public EdgeRef createEdge(GraphNode tail, GraphNode head) {
      return insertEdge(tail, null, head, null, 0, 0);
   }

   /**
    * Creates an edge from tail to head, placed in the out-list of tail after refOut (before it when
    * dOut is not 0) and in the in-list of head after refIn (before it when dIn is not 0); a null
    * reference places it last.
    */
   public EdgeRef insertEdge(GraphNode tail, EdgeRef refOut, GraphNode head, EdgeRef refIn,
         int dOut, int dIn) {
      EdgeRef edge = newEdge(edgeList.size(), tail, head);
      edgeList.add(edge);
      link(edge, refOut, refIn, dOut, dIn);
      return edge;
   }

   /**
    * Moves the edge so that it runs from the source of refOut to the target of refIn, placed after
    * refOut in the out-list (before it when dOut is not 0) and after refIn in the in-list (before
    * it when dIn is not 0). The edge keeps its identity and index.
    */
   public void changeEdge(EdgeRef edge, EdgeRef refOut, EdgeRef refIn, int dOut, int dIn) {
      edge.tail.unlinkOut(edge);
      edge.head.unlinkIn(edge);
      edge.tail = refOut.tail;
      edge.head = refIn.head;
      link(edge, refOut, refIn, dOut, dIn);
   }

   private static void link(EdgeRef edge, EdgeRef refOut, EdgeRef refIn, int dOut, int dIn) {
      if (refOut == null) edge.tail.appendOut(edge); else edge.tail.insertOut(edge, refOut, dOut == 0);
      if (refIn == null) edge.head.appendIn(edge); else edge.head.insertIn(edge, refIn, dIn == 0);
   }

   /**
    * Removes the edge from the graph. The last edge takes over its index, so the indices stay
    * dense.
    */
   public void removeEdge(EdgeRef edge) {
      edge.tail.unlinkOut(edge);
      edge.head.unlinkIn(edge);
      EdgeRef last = edgeList.remove(edgeList.size() - 1);
      if (last != edge) {
         edgeList.set(edge.index, last);
         last.index = edge.index;
      }
   }

   /** The edge with the highest index (the one created last, if none was removed), or null. */
   public EdgeRef lastEdge() {
      return edgeList.isEmpty() ? null : edgeList.get(edgeList.size() - 1);
   }

   /** Keeps the properties handed to the graph. */
   public void setProperties(Object properties) {
      this.properties = properties;
   }

   public int nodeCount() {
      return nodeList.size();
   }

   public int edgeCount() {
      return edgeList.size();
   }

   /** A fresh cursor over all nodes in index order. */
   public NodeIterator nodes() {
      return new NodeIterator(nodeList.toArray(new GraphNode[0]));
   }

   /** A fresh cursor over all edges in index order. */
   public EdgeIterator edges() {
      return new EdgeIterator(edgeArray());
   }

   /** The node of a graph with exactly one node, else null. */
   public GraphNode singleNode() {
      return nodeList.size() == 1 ? nodeList.get(0) : null;
   }

   /** All edges; the edge at position i has index i. */
   public EdgeRef[] edgeArray() {
      return edgeList.toArray(new EdgeRef[0]);
   }

   /** Makes the node object for {@link #createNode}; a subclass may hand out its own node type. */
   protected GraphNode newNode(int index) {
      return new GraphNode(this, index);
   }

   /** Makes the edge object for the edge factories; a subclass may hand out its own edge type. */
   protected EdgeRef newEdge(int index, GraphNode tail, GraphNode head) {
      return new EdgeRef(index, tail, head);
   }

   /**
    * Removes the node and its edges from the graph. The nodes behind it move up by one, so the
    * indices stay dense and in order.
    */
   public void removeNode(GraphNode node) {
      while (node.firstOut != null) removeEdge(node.firstOut);
      while (node.firstIn != null) removeEdge(node.firstIn);
      nodeList.remove(node.index);
      for (int i = node.index; i < nodeList.size(); i++) nodeList.get(i).index = i;
   }

   /** Reorders the node list by the comparator (a stable sort) and renumbers the nodes. */
   public void sortNodes(Comparator order) {
      GraphNode[] nodes = nodeList.toArray(new GraphNode[0]);
      NodeList.sort(nodes, order);
      for (int i = 0; i < nodes.length; i++) {
         nodeList.set(i, nodes[i]);
         nodes[i].index = i;
      }
   }
}

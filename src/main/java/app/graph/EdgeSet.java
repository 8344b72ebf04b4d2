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
      EdgeRef edge = newEdge(edgeList.size(), tail, head);
      edgeList.add(edge);
      tail.appendOut(edge);
      head.appendIn(edge);
      return edge;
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

   /** Reorders the node list by the comparator (a stable sort) and renumbers the nodes. */
   public void sortNodes(Comparator order) {
      nodeList.sort(order);
      for (int i = 0; i < nodeList.size(); i++) nodeList.get(i).index = i;
   }
}

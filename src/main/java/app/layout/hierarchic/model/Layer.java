package app.layout.hierarchic.model;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.NodeList;
import app.layout.core.LayerInfo;
import app.layout.hierarchic.LayeringContext;

/**
 * One layer of a {@link LayerList}: its type, its nodes in sequence order and the edges that run
 * inside it.
 */
public class Layer implements LayeringContext {
   private final LayerList owner;
   private final byte type;
   private NodeList nodes = new NodeList();
   private final NodeList edges = new NodeList();
   private LayerInfo layerInfo;

   Layer(LayerList owner, byte type) {
      this.owner = owner;
      this.type = type;
   }

   public byte getType() {
      return this.type;
   }

   /** The nodes of the layer in sequence order. */
   public NodeList getNodeMap() {
      return this.nodes;
   }

   /** The nodes of the layer in sequence order (the list getNodeMap returns). */
   public NodeList getGraph() {
      return this.nodes;
   }

   /** Replaces the node list of the layer. */
   public void setGraph(NodeList nodes) {
      this.nodes = nodes;
   }

   public void addNode(GraphNode node) {
      this.nodes.add(node);
   }

   public void removeNode(GraphNode node) {
      NodeList rest = new NodeList();
      for (ListCell cell = this.nodes.firstCell(); cell != null; cell = cell.next()) {
         if (cell.getValue() != node) {
            rest.add(cell.getValue());
         }
      }

      this.nodes = rest;
   }

   /** Adds an edge that runs inside the layer. */
   public void addEdge(EdgeRef edge) {
      this.edges.add(edge);
   }

   /** Removes every node of the layer. */
   public void clearLayers() {
      this.nodes.clear();
   }

   /** The number of layers in the list that holds this layer. */
   public int getLayerCount() {
      return this.owner.size();
   }

   public LayerInfo getLayerInfo() {
      return this.layerInfo;
   }

   public void setLayerInfo(LayerInfo layerInfo) {
      this.layerInfo = layerInfo;
   }
}

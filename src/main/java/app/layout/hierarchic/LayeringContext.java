/*
 * Declares a context holding node lists and layer info, with a type byte and a layer count, plus
 * operations to add and remove nodes and to add edges. The SIDE constants give the byte codes 0 to
 * 5 for none, top, bottom, center, left and right.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.NodeList;
import app.layout.core.LayerInfo;

public interface LayeringContext {
   byte SIDE_NONE = (byte)0;
   byte SIDE_TOP = (byte)1;
   byte SIDE_BOTTOM = (byte)2;
   byte SIDE_CENTER = (byte)3;
   byte SIDE_LEFT = (byte)4;
   byte SIDE_RIGHT = (byte)5;

   void removeNode(GraphNode node);

   void addEdge(EdgeRef edge);

   NodeList getGraph();

   void addNode(GraphNode node);

   void clearLayers();

   NodeList getNodeMap();

   void setGraph(NodeList graph);

   byte getType();

   int getLayerCount();

   LayerInfo getLayerInfo();

   void setLayerInfo(LayerInfo layerInfo);
}

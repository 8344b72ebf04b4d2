package app.graph;

import app.geom.Point2;
import app.geom.Size2D;
import app.layout.NodeBox;
import java.util.HashMap;

/**
 * A layout graph: an {@link EdgeSet} whose nodes have a box (centre and size) and whose edges
 * have port points at their ends, given relative to the centre of the end node.
 */
public class Graph extends EdgeSet {
   private static final Point2 ORIGIN = new Point2(0, 0);
   private final HashMap<GraphNode, double[]> boxes = new HashMap<>();
   private final HashMap<EdgeRef, Point2> sourcePoints = new HashMap<>();
   private final HashMap<EdgeRef, Point2> targetPoints = new HashMap<>();
   private final HashMap<Object, EdgeIntMap> dataMaps = new HashMap<>();

   private double[] boxOf(GraphNode node) {
      return boxes.computeIfAbsent(node, n -> new double[4]);
   }

   /** Moves the node so that its centre lies at (x, y). */
   public void setCenter(GraphNode node, double x, double y) {
      double[] box = boxOf(node);
      box[0] = x;
      box[1] = y;
   }

   /** The centre of the node. */
   public Point2 getCenter(GraphNode node) {
      double[] box = boxOf(node);
      return new Point2(box[0], box[1]);
   }

   /** The edge's path: from its source port straight to its target port, in absolute coordinates. */
   public EdgeLayout getEdgeLayout(EdgeRef edge) {
      Point2 source = getCenter(edge.tail()), target = getCenter(edge.head());
      Point2 sp = getSourcePoint(edge), tp = getTargetPoint(edge);
      return new EdgeLayout(new Point2[] {
         new Point2(source.getX() + sp.getX(), source.getY() + sp.getY()),
         new Point2(target.getX() + tp.getX(), target.getY() + tp.getY())});
   }

   /** Registers the data map under the key (keys are compared with equals), replacing any other. */
   public void addDataMap(Object key, EdgeIntMap map) {
      dataMaps.put(key, map);
   }

   /** The data map registered under the key, or null. */
   public EdgeIntMap getDataMap(Object key) {
      return dataMaps.get(key);
   }

   /** Drops the data map registered under the key, if any. */
   public void removeDataMap(Object key) {
      dataMaps.remove(key);
   }

   /** Sets the node's width and height, keeping its centre. */
   public void setSize(GraphNode node, double width, double height) {
      double[] box = boxOf(node);
      box[2] = width;
      box[3] = height;
   }

   public double getWidth(GraphNode node) {
      return boxOf(node)[2];
   }

   public double getHeight(GraphNode node) {
      return boxOf(node)[3];
   }

   /** The node's width and height. */
   public Size2D getNodeSize(GraphNode node) {
      double[] box = boxOf(node);
      return new Size2D(box[2], box[3]);
   }

   /** A fresh, empty map of values per edge, to be handed back to {@link #disposeEdgeMap}. */
   public EdgeWeights createEdgeMap() {
      return new EdgeWeights();
   }

   /** Frees the values of a map made by {@link #createEdgeMap}. */
   public void disposeEdgeMap(EdgeWeights map) {
      map.clear();
   }

   /** The node's box: upper left corner and size. */
   public NodeBox getBox(GraphNode node) {
      double[] box = boxOf(node);
      return new NodeBox(box[0] - box[2] / 2, box[1] - box[3] / 2, box[2], box[3]);
   }

   /** Sets the source port of the edge, relative to the centre of its source node. */
   public void setSourcePoint(EdgeRef edge, Point2 point) {
      sourcePoints.put(edge, point);
   }

   /** Sets the target port of the edge, relative to the centre of its target node. */
   public void setTargetPoint(EdgeRef edge, Point2 point) {
      targetPoints.put(edge, point);
   }

   /** The source port of the edge, relative to the centre of its source node; (0, 0) if unset. */
   public Point2 getSourcePoint(EdgeRef edge) {
      return sourcePoints.getOrDefault(edge, ORIGIN);
   }

   /** The target port of the edge, relative to the centre of its target node; (0, 0) if unset. */
   public Point2 getTargetPoint(EdgeRef edge) {
      return targetPoints.getOrDefault(edge, ORIGIN);
   }
}

/*
 * Holds the layout data of one node: a type fixed at construction, plus parts that start empty and
 * are set one at a time. Each setter overwrites the previous value, so a part reads null until it
 * is set. The additional edges grow only by appending, and a counter runs beside them.
 */
package app.layout.hierarchic;

import app.geom.Interval;
import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.NodeList;
import app.layout.Margins;
import app.layout.NodeBox;

/**
 * The node data a layouter creates for each node: a type plus the optional parts, set as they
 * become known.
 */
public class NodeData implements ConstraintData {
   private final int type;
   private GraphNode group;
   /**
    * One slot per side, 0 to 3. The getter and setter index it directly, so any other side throws
    * ArrayIndexOutOfBoundsException.
    */
   private final Interval[] borderLines = new Interval[4];
   private NodeSpacing spacing;
   private Margins margins;
   private NodeBox box;
   private final NodeList additionalEdges = new NodeList();
   /**
    * Kept separately so reading the count needs no walk of the list. addAdditionalEdge is the only
    * writer and raises it once per call, so it rises again for an edge that was already added.
    */
   private int additionalEdgeCount;

   public NodeData(int type) {
      this.type = type;
   }

   public int getType() {
      return this.type;
   }

   public GraphNode getGroup() {
      return this.group;
   }

   public void setGroup(GraphNode group) {
      this.group = group;
   }

   public Interval getBorderLine(int side) {
      return this.borderLines[side];
   }

   public void setBorderLine(int side, Interval line) {
      this.borderLines[side] = line;
   }

   public NodeSpacing getSpacing() {
      return this.spacing;
   }

   public void setSpacing(NodeSpacing spacing) {
      this.spacing = spacing;
   }

   public Margins getMargins() {
      return this.margins;
   }

   public void setMargins(Margins margins) {
      this.margins = margins;
   }

   public NodeBox getBox() {
      return this.box;
   }

   public void setBox(NodeBox box) {
      this.box = box;
   }

   public int getAdditionalEdgeCount() {
      return this.additionalEdgeCount;
   }

   /**
    * This gives the start of the list. Walk it by cell, and treat each value as an EdgeRef.
    */
   public ListCell getFirstAdditionalEdge() {
      return this.additionalEdges.firstCell();
   }

   /** Attaches an edge to this node beyond its own in- and out-edges. */
   public void addAdditionalEdge(EdgeRef edge) {
      this.additionalEdges.add(edge);
      this.additionalEdgeCount++;
   }
}

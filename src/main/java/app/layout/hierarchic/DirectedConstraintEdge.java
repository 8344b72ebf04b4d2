package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.layout.PortConstraint;
import java.util.Collection;

/**
 * Stores the edge's two ends as first and second. When selected is set, the ends swap: every
 * source getter returns the second value and every target getter the first.
 */
class DirectedConstraintEdge extends BaseLayoutInfo {
   EdgeRef edge;
   Collection firstEdges;
   Collection secondEdges;
   PortConstraint firstBounds;
   PortConstraint secondBounds;
   Object firstNode;
   Object secondNode;

   DirectedConstraintEdge(EdgeRef edge, SequenceContext context, PortConstraint firstBounds, Collection firstEdges, PortConstraint secondBounds, Collection secondEdges) {
      // Group values for both ends are null.
      this(edge, context, firstBounds, firstEdges, secondBounds, secondEdges, null, null);
   }

   DirectedConstraintEdge(EdgeRef edge, SequenceContext context, PortConstraint firstBounds, Collection firstEdges, PortConstraint secondBounds, Collection secondEdges, Object firstNode, Object secondNode) {
      super(context);
      this.edge = edge;
      this.secondEdges = secondEdges;
      this.firstEdges = firstEdges;
      this.firstBounds = firstBounds;
      this.secondBounds = secondBounds;
      this.firstNode = firstNode;
      this.secondNode = secondNode;
   }

   public Object getSourceGroupValue() {
      return this.selected ? this.secondNode : this.firstNode;
   }

   public Object getTargetGroupValue() {
      return this.selected ? this.firstNode : this.secondNode;
   }

   public EdgeRef getEdge() {
      return this.edge;
   }

   public PortConstraint getLeftInfo() {
      return this.selected ? this.secondBounds : this.firstBounds;
   }

   public Collection getSourcePorts() {
      return this.selected ? this.secondEdges : this.firstEdges;
   }

   public PortConstraint getRightInfo() {
      return this.selected ? this.firstBounds : this.secondBounds;
   }

   public Collection getTargetPorts() {
      return this.selected ? this.firstEdges : this.secondEdges;
   }

   /**
    * The left constraint decides first (north true, south false), then the right one. Without
    * either, the inherited flag is returned.
    */
   public boolean isHighlightedFlag() {
      PortConstraint left = this.getLeftInfo();
      PortConstraint right = this.getRightInfo();
      if (left != null) {
         if (left.isNorth()) {
            return true;
         }

         if (left.isSouth()) {
            return false;
         }
      }

      if (right != null) {
         if (right.isNorth()) {
            return true;
         }

         if (right.isSouth()) {
            return false;
         }
      }

      return this.isHighlighted();
   }

   /**
    * left addresses the current source end. When selected is set that is secondBounds, matching
    * getLeftInfo. Returns this same object.
    */
   public EdgeSequenceData createSegment(boolean left, PortConstraint constraint) {
      boolean altFlow = LayoutFlags.altFlow;
      if (left) {
         if (this.selected) {
            this.secondBounds = constraint;
            if (!altFlow) {
               return this;
            }
         }

         this.firstBounds = constraint;
         if (!altFlow) {
            return this;
         }
      }

      if (this.selected) {
         this.firstBounds = constraint;
         if (!altFlow) {
            return this;
         }
      }

      this.secondBounds = constraint;
      return this;
   }
}

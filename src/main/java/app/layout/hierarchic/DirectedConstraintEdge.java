/*
 * Per-edge layout record on top of BaseLayoutInfo. For each end of an edge it keeps a port
 * constraint, a collection of candidate ports and a group value. All getters, isHighlightedFlag
 * and setPortConstraint pick the end through the inherited reversed flag, so toggling that flag
 * changes which stored values they use without moving any data.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.layout.PortConstraint;
import java.util.Collection;

/**
 * Stores the edge's two ends as first and second. When reversed is set, the ends swap: every
 * source getter returns the second value and every target getter the first.
 */
class DirectedConstraintEdge extends BaseLayoutInfo {
   EdgeRef edge;
   Collection firstPorts;
   Collection secondPorts;
   PortConstraint firstConstraint;
   PortConstraint secondConstraint;
   Object firstNode;
   Object secondNode;

   DirectedConstraintEdge(EdgeRef edge, SequenceContext context, PortConstraint firstConstraint, Collection firstPorts, PortConstraint secondConstraint, Collection secondPorts) {
      // This shorter form leaves both group values null, so both group getters return null.
      this(edge, context, firstConstraint, firstPorts, secondConstraint, secondPorts, null, null);
   }

   DirectedConstraintEdge(EdgeRef edge, SequenceContext context, PortConstraint firstConstraint, Collection firstPorts, PortConstraint secondConstraint, Collection secondPorts, Object firstNode, Object secondNode) {
      super(context);
      this.edge = edge;
      this.secondPorts = secondPorts;
      this.firstPorts = firstPorts;
      this.firstConstraint = firstConstraint;
      this.secondConstraint = secondConstraint;
      this.firstNode = firstNode;
      this.secondNode = secondNode;
   }

   public Object getSourceGroupValue() {
      return this.reversed ? this.secondNode : this.firstNode;
   }

   public Object getTargetGroupValue() {
      return this.reversed ? this.firstNode : this.secondNode;
   }

   public EdgeRef getEdge() {
      return this.edge;
   }

   public PortConstraint getSourceConstraint() {
      return this.reversed ? this.secondConstraint : this.firstConstraint;
   }

   public Collection getSourcePorts() {
      return this.reversed ? this.secondPorts : this.firstPorts;
   }

   public PortConstraint getTargetConstraint() {
      return this.reversed ? this.firstConstraint : this.secondConstraint;
   }

   public Collection getTargetPorts() {
      return this.reversed ? this.firstPorts : this.secondPorts;
   }

   /**
    * The source constraint decides first: north gives true and south gives false. Only when it is
    * null or neither does the target constraint decide in the same way. Failing both, the
    * inherited isHighlighted value is returned; for example, source null and target south give
    * false.
    */
   public boolean isHighlightedFlag() {
      PortConstraint left = this.getSourceConstraint();
      PortConstraint right = this.getTargetConstraint();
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
    * atSource addresses the current source end. When reversed is set that is secondConstraint,
    * matching getSourceConstraint. Returns this same object.
    */
   public EdgeSequenceData setPortConstraint(boolean atSource, PortConstraint constraint) {
      // With altFlow false exactly one field changes. For atSource it is the field
      // getSourceConstraint reads; otherwise it is the field getTargetConstraint reads, which is
      // firstConstraint when reversed and secondConstraint when not.
      boolean altFlow = LayoutFlags.altFlow;
      if (atSource) {
         if (this.reversed) {
            this.secondConstraint = constraint;
            if (!altFlow) {
               return this;
            }
         }

         this.firstConstraint = constraint;
         if (!altFlow) {
            return this;
         }
      }

      if (this.reversed) {
         this.firstConstraint = constraint;
         if (!altFlow) {
            return this;
         }
      }

      this.secondConstraint = constraint;
      return this;
   }
}

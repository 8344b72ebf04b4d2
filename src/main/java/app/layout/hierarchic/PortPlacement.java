package app.layout.hierarchic;

import app.layout.PortConstraint;

/**
 * A port slot to test for room, with the gaps it needs before and after it.
 */
class PortPlacement {
   private final SequenceEntry placement;
   private final double gapBefore;
   private final double gapAfter;

   PortPlacement(SequenceEntry placement, double gapBefore, double gapAfter) {
      this.placement = placement;
      this.gapBefore = gapBefore;
      this.gapAfter = gapAfter;
   }

   /** True when there is no constraint, or it allows any side, or exactly the given side. */
   static boolean isCompatibleWith(PortConstraint constraint, byte side) {
      return constraint == null || constraint.getSides() == PortConstraint.ANY || constraint.getSides() == side;
   }

   SequenceEntry getPlacement() {
      return this.placement;
   }

   double getGapBefore() {
      return this.gapBefore;
   }

   double getGapAfter() {
      return this.gapAfter;
   }
}

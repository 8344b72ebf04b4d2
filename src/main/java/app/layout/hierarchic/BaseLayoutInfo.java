package app.layout.hierarchic;

/**
 * The part of the edge data that does not depend on the edge's ends: its sequencing context, the
 * reversed flag and the highlight flag, and the flags of both ends, which swap when the edge is
 * reversed.
 */
abstract class BaseLayoutInfo implements EdgeSequenceData {
   final SequenceContext context;
   /** Set when the edge is reversed: the getters then swap source and target. */
   boolean reversed;
   boolean highlighted;
   Boolean firstFlag;
   Boolean secondFlag;

   BaseLayoutInfo(SequenceContext context) {
      this.context = context;
   }

   public boolean isHighlighted() {
      return this.highlighted;
   }

   public Boolean getSourceFlag() {
      return this.reversed ? this.secondFlag : this.firstFlag;
   }

   public Boolean getTargetFlag() {
      return this.reversed ? this.firstFlag : this.secondFlag;
   }
}

/*
 * Wraps another SequenceGraph and forwards every interface call to it unchanged. Its only addition
 * is a four-slot Interval array that is created lazily and that callers can fill and reuse. The
 * wrapper keeps no other state, so the delegate's contents decide every answer.
 */
package app.layout.hierarchic;

import app.geom.Interval;
import app.graph.ListCell;
import app.graph.EdgeRef;
import app.graph.EdgeSet;

class CachingSequenceGraph implements SequenceGraph {
   private SequenceGraph delegate;
   private Interval[] boundsCache;

   public CachingSequenceGraph(SequenceGraph delegate) {
      this.delegate = delegate;
   }

   /**
    * Creates the array on the first call and returns that same instance afterwards. Its slots
    * start null and are never written here, so whoever calls this owns what goes into them.
    */
   public Interval[] getBoundsCache() {
      if (this.boundsCache == null) {
         this.boundsCache = new Interval[4];
      }

      return this.boundsCache;
   }

   public void addEdge(EdgeRef edge) {
      this.delegate.addEdge(edge);
   }

   public ListCell getFirstEdgeCell() {
      return this.delegate.getFirstEdgeCell();
   }

   public SequenceInfo getHeadInfo(int side) {
      return this.delegate.getHeadInfo(side);
   }

   public double getMinOffset(int side) {
      return this.delegate.getMinOffset(side);
   }

   public EdgeSet getGraph() {
      return this.delegate.getGraph();
   }

   public SequenceInfo getTailInfo(int side) {
      return this.delegate.getTailInfo(side);
   }

   public double getMaxOffset(int side) {
      return this.delegate.getMaxOffset(side);
   }

   public SequenceInfo getInfo(int side) {
      return this.delegate.getInfo(side);
   }

   public double getOffset(int side) {
      return this.delegate.getOffset(side);
   }

   public int getCount(int side) {
      return this.delegate.getCount(side);
   }
}

package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.ListCell;
import app.graph.NodeList;

/**
 * A sequence graph that keeps its edges in a list and its side data in arrays, one slot per side.
 */
class BasicSequenceGraph implements SequenceGraph {
   private final EdgeSet graph;
   private final NodeList edges = new NodeList();
   private final SequenceInfo[] headInfos = new SequenceInfo[4];
   private final SequenceInfo[] tailInfos = new SequenceInfo[4];
   private final SequenceInfo[] infos = new SequenceInfo[4];
   private final double[] minOffsets = new double[4];
   private final double[] maxOffsets = new double[4];
   private final double[] offsets = new double[4];
   private final int[] counts = new int[4];

   BasicSequenceGraph(EdgeSet graph) {
      this.graph = graph;
   }

   /** Sets the data of one side. */
   void setSide(int side, SequenceInfo head, SequenceInfo tail, SequenceInfo info, double minOffset, double maxOffset, double offset, int count) {
      this.headInfos[side] = head;
      this.tailInfos[side] = tail;
      this.infos[side] = info;
      this.minOffsets[side] = minOffset;
      this.maxOffsets[side] = maxOffset;
      this.offsets[side] = offset;
      this.counts[side] = count;
   }

   public void addEdge(EdgeRef edge) {
      this.edges.add(edge);
   }

   public ListCell getFirstEdgeCell() {
      return this.edges.firstCell();
   }

   public SequenceInfo getHeadInfo(int side) {
      return this.headInfos[side];
   }

   public SequenceInfo getTailInfo(int side) {
      return this.tailInfos[side];
   }

   public SequenceInfo getInfo(int side) {
      return this.infos[side];
   }

   public double getMinOffset(int side) {
      return this.minOffsets[side];
   }

   public double getMaxOffset(int side) {
      return this.maxOffsets[side];
   }

   public double getOffset(int side) {
      return this.offsets[side];
   }

   public int getCount(int side) {
      return this.counts[side];
   }

   public EdgeSet getGraph() {
      return this.graph;
   }
}

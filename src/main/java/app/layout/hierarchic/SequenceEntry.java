package app.layout.hierarchic;

import app.graph.GraphNode;

/**
 * A port slot at a node: the node, whether it lies in the upper (in-edge) or lower (out-edge) list,
 * and its x position.
 */
class SequenceEntry {
   private final GraphNode node;
   private final boolean upper;
   private final double position;

   SequenceEntry(GraphNode node, boolean upper, double position, SequenceSupport marker) {
      this.node = node;
      this.upper = upper;
      this.position = position;
   }

   GraphNode getNode() {
      return this.node;
   }

   boolean isUpper() {
      return this.upper;
   }

   double getPosition() {
      return this.position;
   }
}

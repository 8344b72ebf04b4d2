/*
 * Reattaches one edge so that a given node takes the place of the edge's endpoint at the target
 * node, updating the owner's shared constraint structure. The single entry point first checks that
 * the target is an endpoint of the edge. It then registers the source in the constraints if it is
 * missing and links it to the target's first and last entries. Finally it rewires the edge.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.table.PackedKey;

class EdgeConnector {
   final EdgeRef edge;
   final GraphNode source;
   final GraphNode target;
   private final LayoutState owner;
   private static final long KEY = PackedKey.interned(6352588916550566395L, -5546072391400642698L, null).absorb(218218706362830L);

   EdgeConnector(LayoutState owner, EdgeRef edge, GraphNode source, GraphNode target) {
      this.owner = owner;
      this.edge = edge;
      this.source = source;
      this.target = target;
   }

   private void connectEdge() {
      long key = KEY ^ 0x426ce0d07d8bL;
      try {
         // Throws unless the target is the edge's tail or its head.
         if(this.edge.tail() != this.target) {
            if(this.edge.head() != this.target) {
               throw new RuntimeException("Edge should contain endpoint " + this.target);
            }
         }
      } catch (RuntimeException e) {
         throw e;
      }

      try {
         if(!this.owner.constraints.contains(this.source)) {
            this.owner.constraints.add(this.source);
         }
      } catch (RuntimeException e) {
         throw e;
      }

      boolean atSource;
      try {
         // The source is linked to both the first and the last entry that the constraints hold for
         // the target.
         this.owner.constraints.link(this.source, this.owner.constraints.firstOf(this.target));
         this.owner.constraints.link(this.source, this.owner.constraints.lastOf(this.target));
         atSource = this.edge.tail() == this.target;
      } catch (RuntimeException e) {
         throw e;
      }

      // When the target is the tail, the edge is relinked to run from the source to its unchanged
      // head.
      if(atSource) {
         this.owner.constraints.replaceLink(this.edge, this.source, this.edge.head());
         if(!LayoutFlags.ENABLED) {
            return;
         }
      }

      // When the target is the head, the edge is relinked to run from its unchanged tail to the
      // source.
      this.owner.constraints.replaceLink(this.edge, this.edge.tail(), this.source);
   }

   static void connectEdgeOf(EdgeConnector connector) {
      connector.connectEdge();
   }
}

/*
 * Orders edges by where their tails lie, using one node ordering plus two edge orderings as
 * tie-breakers. The int array, indexed by node index, marks some tails with a negative value.
 * Edges from a marked tail are placed by comparing each edge with its cyclic neighbour among the
 * tail's out-edges, not by the tail itself. Edges sharing a tail fall back to the two edge
 * orderings in turn. Edges whose tails are both unmarked are ordered by their tails.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.util.Comparing;
import app.util.NumberComparisons;
import java.util.Comparator;

final class CompositeEdgeComparator implements Comparator, Comparing {
   final int[] layers;
   final Comparator ordering;
   final Comparator firstOrder;
   final Comparator lastOrder;

   CompositeEdgeComparator(int[] layers, Comparator ordering, Comparator firstOrder, Comparator lastOrder) {
      this.layers = layers;
      this.ordering = ordering;
      this.firstOrder = firstOrder;
      this.lastOrder = lastOrder;
   }

   public int compare(Object first, Object second) {
      EdgeRef firstEdge = (EdgeRef)first;
      EdgeRef secondEdge = (EdgeRef)second;
      GraphNode firstSource = firstEdge.tail();
      GraphNode secondSource = secondEdge.tail();
      if(firstSource == secondSource) {
         int result = this.firstOrder.compare(firstEdge, secondEdge);
         if(result == 0) {
            return this.lastOrder.compare(firstEdge, secondEdge);
         } else {
            return result;
         }
      } else if(this.layers[firstSource.index()] < 0) {
         // The neighbour is the tail's next out-edge, wrapping round to the tail's first out-edge
         // at the end of the list; a tail with a single out-edge gives the edge itself.
         EdgeRef firstNext = firstEdge.nextOutEdge() == null?firstEdge.tail().firstOutEdge():firstEdge.nextOutEdge();
         GraphNode firstOther = firstNext.head();
         if(this.layers[secondSource.index()] < 0) {
            EdgeRef secondNext = secondEdge.nextOutEdge() == null?secondEdge.tail().firstOutEdge():secondEdge.nextOutEdge();
            GraphNode secondOther = secondNext.head();
            // Each side value is ordering(own head, neighbour head), e.g. negative when the edge's
            // head comes before its neighbour's head.
            int firstSide = this.ordering.compare(firstEdge.head(), firstOther);
            int secondSide = this.ordering.compare(secondEdge.head(), secondOther);
            // An edge whose head precedes its neighbour's sorts after one whose head follows:
            // firstSide -1 with secondSide 1 returns 1, and a non-negative firstSide with a
            // negative secondSide returns -1.
            if(firstSide < 0) {
               if(secondSide > 0) {
                  return 1;
               }
            } else if(secondSide < 0) {
               return -1;
            }

            // Neighbour heads are compared in reverse, so the edge with the later neighbour head
            // comes first; the edge orderings applied to the neighbours are reversed the same way.
            int result = this.ordering.compare(secondOther, firstOther);
            if(result == 0) {
               int orderResult = this.firstOrder.compare(secondNext, firstNext);
               if(orderResult == 0) {
                  orderResult = this.lastOrder.compare(secondNext, firstNext);
                  if(orderResult == 0) {
                     // Last resort is the tail indices, with the sign flipped when firstSide is
                     // negative; a firstSide of 0 makes the edges tie.
                     return NumberComparisons.compare(firstSource.index(), secondSource.index()) * firstSide;
                  } else {
                     return orderResult;
                  }
               } else {
                  return orderResult;
               }
            } else {
               return result;
            }
         } else {
            // With only the first tail marked, the result depends only on the first edge's
            // neighbour head against its own head, not on the second edge.
            return this.ordering.compare(firstOther, firstEdge.head());
         }
      } else if(this.layers[secondSource.index()] < 0) {
         // Mirror case: only the second edge's own head against its neighbour's head decides.
         GraphNode secondOther = secondEdge.nextOutEdge() == null?secondEdge.tail().firstOutEdge().head():secondEdge.nextOutEdge().head();
         return this.ordering.compare(secondEdge.head(), secondOther);
      } else {
         return this.ordering.compare(firstSource, secondSource);
      }
   }
}

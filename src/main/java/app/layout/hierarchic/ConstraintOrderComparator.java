/*
 * Orders out-edges for sorting. An edge whose tail has a negative entry in constraints is placed
 * by where its head lies relative to the head of a sibling out-edge of the same tail. Edges whose
 * tails are not negative fall through source order, secondary order and fallback order, and
 * finally edge index. The constraints array and all injected comparators are read on every
 * compare; only fallbackOrder can be swapped through the FallbackOrdered setter.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.util.FallbackOrdered;
import app.util.NumberComparisons;
import java.util.Comparator;

final class ConstraintOrderComparator
   implements Comparator, FallbackOrdered {
  private final int[] constraints;
  private final Comparator sourceOrder;
  private final Comparator nodeOrder;
  private final Comparator edgeOrder;
  private final Comparator portOrder;
  private Comparator fallbackOrder;
  private final Comparator secondaryOrder;

  ConstraintOrderComparator(int[] constraints, Comparator sourceOrder, Comparator nodeOrder, Comparator edgeOrder, Comparator portOrder, Comparator secondaryOrder, Comparator fallbackOrder) {
    this.constraints = constraints;
    this.sourceOrder = sourceOrder;
    this.nodeOrder = nodeOrder;
    this.edgeOrder = edgeOrder;
    this.portOrder = portOrder;
    this.fallbackOrder = fallbackOrder;
    this.secondaryOrder = secondaryOrder;
  }

  public Comparator getFallbackOrder() {
    return this.fallbackOrder;
  }

  public void setFallbackOrder(Comparator fallbackOrder) {
    this.fallbackOrder = fallbackOrder;
  }

  public int compare(Object o1, Object o2) {
    EdgeRef first = (EdgeRef)o1;
    EdgeRef second = (EdgeRef)o2;
    GraphNode firstTarget = first.head();
    GraphNode secondTarget = second.head();
    GraphNode firstSource = first.tail();
    GraphNode secondSource = second.tail();
    // A negative value at the tail's index selects the sibling branch. The sibling is the tail's
    // next out-edge, or its previous one when this edge is last, so such a tail needs at least two
    // out-edges.
    if (this.constraints[firstSource.index()] < 0) {
      EdgeRef firstOther = first.nextOutEdge() == null ? first.prevOutEdge() : first.nextOutEdge();
      GraphNode firstOtherTarget = firstOther.head();
      if (this.constraints[secondSource.index()] < 0) {
        EdgeRef secondOther = second.nextOutEdge() == null ? second.prevOutEdge() : second.nextOutEdge();
        GraphNode secondOtherTarget = secondOther.head();
        // Each side value is negative when the edge's head precedes its sibling's head under
        // nodeOrder. With firstSide -1 and secondSide 1 the result is 1, so an edge whose head
        // lies after its sibling sorts ahead of one whose head lies before.
        int firstSide = this.nodeOrder.compare(firstTarget, firstOtherTarget);
        int secondSide = this.nodeOrder.compare(secondTarget, secondOtherTarget);
        if (firstSide < 0) {
          if (secondSide > 0) {
            return 1;
          }
        } else if (secondSide < 0) {
          return -1;
        }

        // When both sides agree, the siblings are compared with the arguments swapped (second,
        // then first), which inverts their order. Ties go on to edgeOrder and portOrder on the
        // siblings, also swapped. The last step is tail index times firstSide, which flips the
        // index order when firstSide is negative and gives 0 when it is 0.
        int otherOrder = this.nodeOrder.compare(secondOtherTarget, firstOtherTarget);
        if (otherOrder == 0) {
          int edgeResult = this.edgeOrder.compare(secondOther, firstOther);
          if (edgeResult == 0) {
            int portResult = this.portOrder.compare(secondOther, firstOther);
            if (portResult == 0) {
              return NumberComparisons.compare(firstSource.index(), secondSource.index()) * firstSide;
            } else {
              return portResult;
            }
          } else {
            return edgeResult;
          }
        } else {
          return otherOrder;
        }
      } else {
        // Only the first edge takes the sibling branch here. The result compares its sibling's
        // head with its own head and ignores the second edge.
        return this.nodeOrder.compare(firstOtherTarget, firstTarget);
      }
    } else if (this.constraints[secondSource.index()] < 0) {
      // Mirror case: only the second edge takes the sibling branch. Its head is compared with its
      // sibling's head, and the first edge is ignored.
      GraphNode otherTarget = second.nextOutEdge() == null ? second.prevOutEdge().head() : second.nextOutEdge().head();
      return this.nodeOrder.compare(secondTarget, otherTarget);
    } else {
      // The chain ends at edge index, so two edges tie only if their indices are equal.
      int sourceResult = this.sourceOrder.compare(firstSource, secondSource);
      if (sourceResult == 0) {
        int secondaryResult = this.secondaryOrder.compare(first, second);
        if (secondaryResult == 0) {
          int fallbackResult = this.fallbackOrder.compare(first, second);
          if (fallbackResult == 0) {
            return NumberComparisons.compare(first.index(), second.index());
          } else {
            return fallbackResult;
          }
        } else {
          return secondaryResult;
        }
      } else {
        return sourceResult;
      }
    }
  }
}

/*
 * Orders edges with the same sibling and source rules as ConstraintOrderComparator, keyed on
 * negative nodeKeys entries. Before those rules it first asks ComparisonUtils.compareConstrained,
 * with edgeOrder, nodeKeys and the layout data, and then portOrder. The sibling and source rules
 * are reached only when both of those tie.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.util.FallbackOrdered;
import app.util.NumberComparisons;
import java.util.Comparator;

final class SequenceOrderComparator implements Comparator, FallbackOrdered {
  private final int[] nodeKeys;
  private final Comparator sourceOrder;
  private final Comparator nodeOrder;
  private final Comparator edgeOrder;
  private final Comparator portOrder;
  private Comparator fallbackOrder;
  private final Comparator secondaryOrder;
  private final LayoutDataProvider layout;

  SequenceOrderComparator(int[] nodeKeys, Comparator sourceOrder, Comparator nodeOrder, Comparator edgeOrder, Comparator portOrder, Comparator secondaryOrder, Comparator fallbackOrder, LayoutDataProvider layout) {
    this.nodeKeys = nodeKeys;
    this.layout = layout;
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
    // A nonzero result from compareConstrained or portOrder is returned at once, and nothing after
    // it is consulted.
    int result = ComparisonUtils.compareConstrained(first, second, this.edgeOrder, this.nodeKeys, this.layout);
    if (result == 0) {
      result = this.portOrder.compare(first, second);
      if (result == 0) {
        GraphNode firstSource = first.tail();
        GraphNode secondSource = second.tail();
        // A negative key selects the sibling branch. The sibling is the next out-edge of the same
        // tail, or the previous one when this edge is last, so such a tail needs at least two
        // out-edges.
        if (this.nodeKeys[firstSource.index()] < 0) {
          EdgeRef firstOther = first.nextOutEdge() == null ? first.prevOutEdge() : first.nextOutEdge();
          GraphNode firstOtherTarget = firstOther.head();
          if (this.nodeKeys[secondSource.index()] < 0) {
            EdgeRef secondOther = second.nextOutEdge() == null ? second.prevOutEdge() : second.nextOutEdge();
            GraphNode secondOtherTarget = secondOther.head();
            // Example: firstSide -1 and secondSide 1 return 1, so the edge whose head lies after
            // its sibling's head sorts first.
            int firstSide = this.nodeOrder.compare(firstTarget, firstOtherTarget);
            int secondSide = this.nodeOrder.compare(secondTarget, secondOtherTarget);
            if (firstSide < 0) {
              if (secondSide > 0) {
                return 1;
              }
            } else if (secondSide < 0) {
              return -1;
            }

            // The siblings are compared with the arguments swapped (second, then first), inverting
            // their order. Ties go to edgeOrder and then portOrder, both also swapped.
            int otherOrder = this.nodeOrder.compare(secondOtherTarget, firstOtherTarget);
            if (otherOrder == 0) {
              int edgeResult = this.edgeOrder.compare(secondOther, firstOther);
              if (edgeResult == 0) {
                int portResult = this.portOrder.compare(secondOther, firstOther);
                if (portResult == 0) {
                  // Multiplying by firstSide reverses the tail-index order when heads precede
                  // their siblings, and gives 0 when firstSide is 0.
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
            // Only the first edge takes the sibling branch: its sibling's head is compared with
            // its own head, and the second edge is ignored.
            return this.nodeOrder.compare(firstOtherTarget, firstTarget);
          }
        } else if (this.nodeKeys[secondSource.index()] < 0) {
          // Only the second edge takes the sibling branch: its head is compared with its sibling's
          // head, and the first edge is ignored.
          GraphNode otherTarget = second.nextOutEdge() == null ? second.prevOutEdge().head() : second.nextOutEdge().head();
          return this.nodeOrder.compare(secondTarget, otherTarget);
        } else {
          // Neither tail key is negative: the order falls through source order, secondary order
          // and fallback order, and ends at edge index.
          result = this.sourceOrder.compare(firstSource, secondSource);
          if (result == 0) {
            result = this.secondaryOrder.compare(first, second);
            if (result == 0) {
              result = this.fallbackOrder.compare(first, second);
              if (result == 0) {
                return NumberComparisons.compare(first.index(), second.index());
              } else {
                return result;
              }
            } else {
              return result;
            }
          } else {
            return result;
          }
        }
      } else {
        return result;
      }
    } else {
      return result;
    }
  }
}

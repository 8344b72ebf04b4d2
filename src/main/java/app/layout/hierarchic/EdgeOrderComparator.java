/*
 * Compares edges using arrays indexed by EdgeRef.index(). The keys are checked in this order:
 * kinds, then primaryRanks, then the head node's rank, then groups, then secondaryRanks. The
 * arrays belong to the caller and must cover every index that gets compared.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.util.NumberComparisons;
import java.util.Comparator;

final class EdgeOrderComparator implements Comparator {
  final byte[] kinds;
  final byte[] groups;
  final int[] primaryRanks;
  final int[] secondaryRanks;
  final int[] nodeRanks;

  EdgeOrderComparator(int[] nodeRanks, byte[] kinds, int[] primaryRanks, byte[] groups, int[] secondaryRanks) {
    this.nodeRanks = nodeRanks;
    this.kinds = kinds;
    this.groups = groups;
    this.primaryRanks = primaryRanks;
    this.secondaryRanks = secondaryRanks;
  }

  public int compare(Object o1, Object o2) {
    EdgeRef first = (EdgeRef)o1;
    EdgeRef second = (EdgeRef)o2;
    int firstIndex = first.index();
    int secondIndex = second.index();
    int result = NumberComparisons.compare(this.kinds[firstIndex], this.kinds[secondIndex]);
    if (result != 0) {
      return result;
    } else {
      int firstRank = this.primaryRanks[firstIndex];
      int secondRank = this.primaryRanks[secondIndex];
      // Only positive ranks count as set. A ranked edge precedes an unranked one, so ranks 3 and 0
      // give -1, and two ranked edges compare by rank. Two unranked edges fall through to the next
      // key.
      if (firstRank > 0) {
        if (secondRank > 0) {
          return NumberComparisons.compare(firstRank, secondRank);
        } else {
          return -1;
        }
      } else if (secondRank > 0) {
        return 1;
      } else {
        // nodeRanks is indexed by the head node's index, not by the edge index.
        result = NumberComparisons.compare(this.nodeRanks[first.head().index()], this.nodeRanks[second.head().index()]);
        if (result != 0) {
          return result;
        } else {
          result = NumberComparisons.compare(this.groups[firstIndex], this.groups[secondIndex]);
          if (result != 0) {
            return result;
          } else {
            firstRank = this.secondaryRanks[firstIndex];
            secondRank = this.secondaryRanks[secondIndex];
            if (firstRank > 0) {
              if (secondRank > 0) {
                return NumberComparisons.compare(firstRank, secondRank);
              } else {
                return -1;
              }
            } else {
              // Returns 0 when neither edge has a positive secondary rank, so distinct edges can
              // tie here.
              return secondRank > 0 ? 1 : 0;
            }
          }
        }
      }
    }
  }
}

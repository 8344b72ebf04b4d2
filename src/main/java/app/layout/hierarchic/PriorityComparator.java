/*
 * Orders edges ascending by a byte priority stored per edge index, with the value -2 placed after
 * every other value. The priorities array is shared with whoever builds the comparator.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.util.NumberComparisons;
import java.util.Comparator;

final class PriorityComparator implements Comparator {
   final byte[] priorities;

   PriorityComparator(byte[] priorities) {
      this.priorities = priorities;
   }

   public int compare(Object o1, Object o2) {
      int firstIndex = ((EdgeRef)o1).index();
      int secondIndex = ((EdgeRef)o2).index();
      byte first = this.priorities[firstIndex];
      byte second = this.priorities[secondIndex];
      // -2 marks an edge without priority; those sort last
      if (first == -2) {
         return second == -2 ? 0 : 1;
      } else {
         // For example, priorities 5 and -2 give -1, and 1 and 5 give -1 by plain value.
         return second == -2 ? -1 : NumberComparisons.compare(first, second);
      }
   }
}

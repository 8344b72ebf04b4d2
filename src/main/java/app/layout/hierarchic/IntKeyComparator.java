/*
 * Orders edges by an int key held at each edge's index, treating every non-positive key as one
 * group that sorts first.
 */
package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.util.NumberComparisons;
import java.util.Comparator;

final class IntKeyComparator implements Comparator {
   final int[] keys;

   IntKeyComparator(int[] keys) {
      this.keys = keys;
   }

   public int compare(Object first, Object second) {
      int firstKey = this.keys[((EdgeRef)first).index()];
      int secondKey = this.keys[((EdgeRef)second).index()];
      // Example: keys 0 and -3 tie, 0 comes before 5, and 2 comes before 5.
      if(firstKey <= 0) {
         return secondKey <= 0?0:-1;
      } else if(secondKey <= 0) {
         return 1;
      } else {
         return NumberComparisons.compare(firstKey, secondKey);
      }
   }
}

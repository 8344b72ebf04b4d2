/*
 * Orders graph nodes by the float key stored at each node's index in the given array, which must
 * cover every index compared.
 */
package app.layout.hierarchic;

import app.graph.GraphNode;
import app.util.NumberComparisons;
import java.util.Comparator;

final class FloatKeyComparator implements Comparator {
   final float[] keys;

   FloatKeyComparator(float[] keys) {
      this.keys = keys;
   }

   public int compare(Object first, Object second) {
      return NumberComparisons.compare(this.keys[((GraphNode)first).index()], this.keys[((GraphNode)second).index()]);
   }
}

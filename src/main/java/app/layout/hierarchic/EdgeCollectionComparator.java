/*
 * Compares two keys first by an optional fallback comparator. When that ties or is absent, it
 * compares the mean x value of the port specs stored for each key in the map, read for the
 * configured side and index. Keys without a stored collection sort before keys that have one.
 */
package app.layout.hierarchic;

import app.graph.EdgeIntMap;
import app.layout.PortSpec;
import app.util.Comparing;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

class EdgeCollectionComparator implements Comparator, Comparing {
   private final EdgeIntMap portSpecs;
   private final Comparator fallback;
   private final byte side;
   private final int index;

   EdgeCollectionComparator(EdgeIntMap portSpecs, Comparator fallback, byte side, int index) {
      this.portSpecs = portSpecs;
      this.fallback = fallback;
      this.index = index;
      this.side = side;
   }

   /**
    * A non-zero fallback result wins outright; with no map, every remaining pair ties.
    */
   public int compare(Object first, Object second) {
      boolean flag = LayoutFlags.ENABLED;
      if(this.fallback != null && this.fallback.compare(first, second) != 0) {
         return this.fallback.compare(first, second);
      } else if(this.portSpecs == null) {
         return 0;
      } else {
         Collection firstSpecs = (Collection)this.portSpecs.get(first);
         Collection secondSpecs = (Collection)this.portSpecs.get(second);
         if(firstSpecs == null && secondSpecs == null) {
            return 0;
         } else if(firstSpecs == null) {
            // Only the first key lacks specs, so it sorts first.
            return -1;
         } else if(secondSpecs == null) {
            return 1;
         } else {
            double firstAverage = 0.0D;
            Iterator firstIterator = firstSpecs.iterator();

            while(true) {
               if(firstIterator.hasNext()) {
                  PortSpec portSpec = (PortSpec)firstIterator.next();
                  firstAverage += portSpec.getX(this.side, this.index);
                  if(flag) {
                     break;
                  }

                  if(!flag) {
                     continue;
                  }
               }

               // When the iterator runs out, the sum is divided by the number of specs; an empty
               // collection gives NaN here, which the final int cast turns into 0.
               firstAverage /= (double)firstSpecs.size();
               break;
            }

            double secondAverage = 0.0D;
            Iterator secondIterator = secondSpecs.iterator();

            while(true) {
               if(secondIterator.hasNext()) {
                  PortSpec portSpec = (PortSpec)secondIterator.next();
                  secondAverage += portSpec.getX(this.side, this.index);
                  if(flag) {
                     break;
                  }

                  if(!flag) {
                     continue;
                  }
               }

               secondAverage /= (double)secondSpecs.size();
               break;
            }

            // Scaling by 100 before truncating keeps two decimals: means 2.5 and 2.0 give 50,
            // while 3.456 and 3.45 differ by 0.006 and give 0, a tie.
            return (int)(100.0D * (firstAverage - secondAverage));
         }
      }
   }
}

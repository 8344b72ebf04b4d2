/*
 * Sorts HeightItem objects with the tallest first; equal heights compare as 0, so a stable sort
 * such as Collections.sort keeps their input order.
 */
package app.ticks;

import java.util.Comparator;

/** Orders items by decreasing height. */
class HeightComparator implements Comparator {
    
    public int compare(Object a, Object b) {
        HeightItem first = (HeightItem)a;
        HeightItem second = (HeightItem)b;

        if (first.height < second.height) {
            return 1;
        } else if (first.height > second.height) {
            return -1;
        } else {
            return 0;
        }
    }
}

/*
 * Sorts OrderedNode objects by ascending order value, returning only -1, 0 or 1 from the sign of
 * the difference.
 */
package app.curve;

import java.util.Comparator;

/** Compares two nodes according to their assigned order. */
class OrderComparator implements Comparator {
    
    private final OrderedNode owner;
    
    OrderComparator(OrderedNode owner) {
        this.owner = owner;
    }

    public int compare(Object a, Object b) {
        OrderedNode first = (OrderedNode)a;
        OrderedNode second = (OrderedNode)b;
        int d = first.order - second.order;
        if (d < 0)
            return -1;
        else if (d > 0)
            return 1;
        else
            return 0;
    }
}

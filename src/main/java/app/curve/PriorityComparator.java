package app.curve;

import java.util.Comparator;

/** Compares two nodes according to their assigned priority value. */
class PriorityComparator implements Comparator {
    
    private final Segments owner;

    PriorityComparator(Segments owner) {
        this.owner = owner;
    }
    
    /** Higher priority entries come first. */
    public int compare(Object a, Object b) {
        OrderedNode first = (OrderedNode)a;
        OrderedNode second = (OrderedNode)b;
        // Sorts descending by priority. A difference that is neither above nor below 0, including
        // NaN, compares as equal.
        double d = first.priority - second.priority;
        if (d > 0)
            return -1;
        else if (d < 0)
            return 1;
        else
            return 0;
    }
}

package a.k;

import app.graph.NodeList;
import java.util.Comparator;

/**
 * Array sorting.
 */
public class Sorting {
    /**
     * Sorts the array by the comparator; equal elements keep their order.
     */
    public static void sort(Object[] items, Comparator order) {
        NodeList.sort(items, order);
    }
}

package a.k;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Array sorting.
 */
public class ae {
    /**
     * Sorts the array by the comparator; equal elements keep their order.
     */
    public static void a(Object[] items, Comparator order) {
        Arrays.sort(items, order);
    }
}

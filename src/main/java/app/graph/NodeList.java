package app.graph;

import java.util.Comparator;

/**
 * A linked list of arbitrary values (nodes, points, boxes ...), kept in cells.
 */
public class NodeList {
   private ListCell first, last;

   /** Appends the value at the end of the list. */
   public void add(Object value) {
      ListCell cell = new ListCell(value);
      if (last == null) first = cell; else last.next = cell;
      last = cell;
   }

   /** Puts the value in front of the list. */
   public void addFirst(Object value) {
      ListCell cell = new ListCell(value);
      cell.next = first;
      first = cell;
      if (last == null) last = cell;
   }

   /** The first cell, or null if the list is empty. */
   public ListCell firstCell() {
      return first;
   }

   /** The last cell, or null if the list is empty. */
   public ListCell lastCell() {
      return last;
   }

   public void clear() {
      first = last = null;
   }

   /** A fresh cursor over the values, standing on the first one. */
   public ListCursor cursor() {
      return new ListCursor(this);
   }

   /**
    * Sorts the items by the comparator with a stable merge sort, which, unlike java.util's sort,
    * does not fail on a comparator that is not a total order.
    */
   public static void sort(Object[] items, Comparator order) {
      mergeSort(items.clone(), items, 0, items.length, order);
   }

   /** Sorts dst[from..to) from src, whose range holds the same items; both serve as buffers. */
   private static void mergeSort(Object[] src, Object[] dst, int from, int to, Comparator order) {
      if (to - from < 2) return;
      int mid = (from + to) >>> 1;
      mergeSort(dst, src, from, mid, order);
      mergeSort(dst, src, mid, to, order);
      for (int i = from, left = from, right = mid; i < to; i++) {
         boolean takeLeft = right >= to || left < mid && order.compare(src[left], src[right]) <= 0;
         dst[i] = takeLeft ? src[left++] : src[right++];
      }
   }
}

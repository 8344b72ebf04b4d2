package app.graph;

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
}

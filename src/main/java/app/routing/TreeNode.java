package app.routing;

/**
 * An intrusive doubly linked list of {@link EdgeListNode} cells.
 */
class TreeNode {
   EdgeListNode head;

   /** Inserts the cell at the front, overwriting its old links. */
   void link(EdgeListNode cell) {
      cell.prev = null;
      cell.next = head;
      if (head != null) head.prev = cell;
      head = cell;
   }

   /** Removes the cell and clears its links. */
   void unlink(EdgeListNode cell) {
      if (cell.prev != null) cell.prev.next = cell.next; else head = cell.next;
      if (cell.next != null) cell.next.prev = cell.prev;
      cell.next = cell.prev = null;
   }
}

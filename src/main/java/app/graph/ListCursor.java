package app.graph;

import app.geom.PointCursor;

/**
 * A cursor over the values of a {@link NodeList}: {@link #hasNext()} tells whether it stands on a
 * cell, {@link #current()} returns that cell's value and {@link #next()} moves on.
 */
public class ListCursor implements PointCursor {
   private final NodeList list;
   private ListCell cell;

   ListCursor(NodeList list) {
      this.list = list;
      this.cell = list.firstCell();
   }

   public void toFirst() {
      cell = list.firstCell();
   }

   public boolean hasNext() {
      return cell != null;
   }

   public Object current() {
      return cell.value;
   }

   public void next() {
      cell = cell.next;
   }
}

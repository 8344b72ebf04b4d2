package app.graph;

/**
 * A cell of a {@link NodeList}: one value and the link to the next cell.
 */
public class ListCell {
   Object value;
   ListCell next;

   ListCell(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return value;
   }

   public void setValue(Object value) {
      this.value = value;
   }

   /** The next cell, or null at the end of the list. */
   public ListCell next() {
      return next;
   }
}

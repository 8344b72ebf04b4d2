package app.geom;

import app.graph.ListCell;
import app.graph.NodeList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Finds the pairs of rectangles that overlap, by a sweep from left to right.
 */
public final class PairScanner {
   private PairScanner() {
   }

   /**
    * Calls {@code relaxer.relaxEdge(a, b)} once for each pair of items (each a {@link Bounded})
    * whose rectangles overlap, a being the item whose rectangle starts further left (the earlier
    * one in the list on a tie). Rectangles that only touch do not overlap.
    */
   public static void scan(NodeList items, PairwiseRelaxer relaxer) {
      ArrayList<Bounded> list = new ArrayList<>();
      for (ListCell cell = items.firstCell(); cell != null; cell = cell.next()) {
         list.add((Bounded) cell.getValue());
      }
      Bounded[] sorted = list.toArray(new Bounded[0]);
      // A stable sort, so items starting at the same x keep their list order.
      Arrays.sort(sorted, Comparator.comparingDouble(b -> b.asRectangle().x));
      ArrayList<Bounded> active = new ArrayList<>();
      for (Bounded item : sorted) {
         Rect r = item.asRectangle();
         for (int i = active.size() - 1; i >= 0; i--) {
            Rect a = active.get(i).asRectangle();
            if (a.x + a.width <= r.x) {
               active.remove(i);
            }
         }
         for (Bounded other : active) {
            Rect a = other.asRectangle();
            if (a.y < r.y + r.height && r.y < a.y + a.height) {
               relaxer.relaxEdge(other, item);
            }
         }
         active.add(item);
      }
   }
}

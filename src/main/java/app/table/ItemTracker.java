package app.table;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bounds of the items attached to it, as of its last refresh.
 */
class ItemTracker {
  private final List<Realizer> items = new ArrayList<>();
  private final Rectangle2D bounds = new Rectangle2D.Double(0, 0, -1, -1);

  void attach(Realizer item) {
    items.add(item);
    refresh();
  }

  void detach(Realizer item) {
    items.remove(item);
    refresh();
  }

  /** Takes the bounds of the items as they are now; without items they are empty. */
  void refresh() {
    bounds.setRect(0, 0, -1, -1);
    for (Realizer item : items) {
      item.addBoundsTo(bounds);
    }
  }

  /** The tracked bounds; a negative width means there are none. */
  Rectangle2D getBounds() {
    return (Rectangle2D) bounds.clone();
  }
}

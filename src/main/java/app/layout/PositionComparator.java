package app.layout;

import java.util.Comparator;

/**
 * Orders {@link LayoutNode}s by x-coordinate, then by y-coordinate, both ascending.
 */
class PositionComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    LayoutNode a = (LayoutNode) o1;
    LayoutNode b = (LayoutNode) o2;
    int c = Double.compare(a.getX(), b.getX());
    return c != 0 ? c : Double.compare(a.getY(), b.getY());
  }
}

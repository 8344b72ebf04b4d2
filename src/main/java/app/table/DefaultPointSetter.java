package app.table;

import app.util.PointSetter;

/**
 * Moves an item: the coordinates set are those of its upper left corner; its size stays.
 */
class DefaultPointSetter implements PointSetter {
  private final Realizer item;

  DefaultPointSetter(Realizer item) {
    this.item = item;
  }

  public void setX(double x) {
    item.setFrame(x, item.getY(), item.getWidth(), item.getHeight());
  }

  public void setY(double y) {
    item.setFrame(item.getX(), y, item.getWidth(), item.getHeight());
  }
}

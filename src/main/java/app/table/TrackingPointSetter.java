/*
 * Writes coordinates through a DefaultPointSetter on the owner's canvas. After each x or y write,
 * it refreshes the owner's tracker when one exists.
 */
package app.table;

import app.util.PointSetter;

class TrackingPointSetter implements PointSetter {
  private final PointSetter delegate;
  private final OwnerContext owner;

  TrackingPointSetter(OwnerContext owner) {
    this.owner = owner;
    delegate = new DefaultPointSetter(owner.canvas);
  }

  public void setY(double value) {
    // Writing first means the refresh sees the new coordinate.
    delegate.setY(value);
    if (owner.tracker != null) {
      owner.tracker.refresh();
    }
  }

  public void setX(double value) {
    delegate.setX(value);
    if (owner.tracker != null) {
      owner.tracker.refresh();
    }
  }
}

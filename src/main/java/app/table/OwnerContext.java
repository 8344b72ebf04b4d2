package app.table;

import app.util.PointSetter;

/**
 * The editing of one node item (the canvas): moves of it go through a point setter, and a tracker,
 * if there is one, keeps the bounds of the items taking part up to date.
 */
class OwnerContext {
  final Realizer canvas;
  final ItemTracker tracker;

  OwnerContext(Realizer canvas, ItemTracker tracker) {
    this.canvas = canvas;
    this.tracker = tracker;
  }

  /** A setter that moves the canvas and then refreshes the tracker. */
  PointSetter createPointSetter() {
    return new TrackingPointSetter(this);
  }

  /** A command that attaches the item to the tracker; its undo detaches it. */
  ItemCommand createAttachCommand(Realizer item) {
    return new AttachCommand(this, item);
  }

  /**
   * A task that brings the edge item up to date with the canvas and then gives it back the
   * visibility it has now.
   */
  BaseRouteTask createEdgeTask(EdgeRef edge) {
    return new EdgeRefreshTask(this, edge);
  }
}

package app.layout;

import app.graph.GraphView;

import java.awt.EventQueue;

/**
 * Brings a graph view up to date on the event dispatch thread, for example after a layout ran on
 * another thread.
 */
public class Refresher {
  private final GraphView view;

  public Refresher(GraphView view) {
    this.view = view;
  }

  /**
   * Asks the event dispatch thread to update the view.
   */
  public void refresh() {
    EventQueue.invokeLater(new RefreshTask(this));
  }

  static GraphView getView(Refresher refresher) {
    return refresher.view;
  }
}

package app.layout;

/**
 * A task that refreshes the view of the refresher.
 */
class RefreshTask implements Runnable {

  /** A Refresher. */
  private final Refresher refresher;

  /**
   * Creates a new task for the given refresher instance.
   * @param refresher the refresher.
   */
  RefreshTask(Refresher refresher) {
    // The view is looked up on each run, not stored here.
    this.refresher = refresher;
  }

  /**
   * Computes the task.
   */
  public void run() {
    Refresher.getView(refresher).updateView();
  }
}

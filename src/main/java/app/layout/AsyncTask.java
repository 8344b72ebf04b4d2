package app.layout;

/**
 * The <code>AsyncTask</code> implements a task that can be executed
 * concurrently. It hands its <code>SegmentWorker</code> to the scheduler.
 */
class AsyncTask implements Runnable {
  /**
   * The associated <code>Scheduler</code>.
   */
  private final Scheduler scheduler;

  /**
   * The assigned <code>SegmentWorker</code>.
   */
  private SegmentWorker worker;

  /**
   * The flag passed on to the scheduler.
   */
  private boolean reversed;

  /**
   * Constructs an <code>AsyncTask</code>.
   * @param outer the associated <code>Scheduler</code>.
   * @param maxDegree the degree of parallelism.
   * @param inverted the flag passed on to the scheduler.
   * @param cir the index of the circuit to use for the worker.
   */
  AsyncTask(Scheduler outer, int maxDegree,
                    boolean inverted, int cir) {
    scheduler = outer;
    reversed = inverted;
    // The worker is built once with the circuit at index cir, which must be valid for the
    // scheduler's circuits.
    worker = new SegmentWorker(
      outer, Scheduler.getCircuits(outer)[cir], maxDegree);
  }

  /**
   * Lets the scheduler process the assigned worker.
   */
  public void run() {
    // Every run hands the same worker and flag to the scheduler.
    Scheduler.process(scheduler, reversed, worker);
  }
}

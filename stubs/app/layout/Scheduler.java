// Stand-in for the circuit scheduler that owns AsyncTask: its workers measure the length of closed
// circuits of graph nodes, and it collects the results.
package app.layout;

/**
 * Holds closed circuits of nodes of a layout graph and the lengths its workers measure.
 */
class Scheduler {

  private final app.graph.Graph graph;

  private final app.graph.GraphNode[][] circuits;

  private final double[] lengths;

  /**
   * Creates a scheduler.
   * @param graph the graph whose node centres give the lengths.
   * @param circuits the circuits, each a closed sequence of nodes.
   */
  Scheduler(app.graph.Graph graph, app.graph.GraphNode[][] circuits) {
    this.graph = graph;
    this.circuits = circuits;
    this.lengths = new double[circuits.length];
  }

  static app.graph.GraphNode[][] getCircuits(Scheduler scheduler) {
    return scheduler.circuits;
  }

  /** Lets the worker measure its circuit, forwards or backwards, and records the length. */
  static void process(Scheduler scheduler, boolean reversed, SegmentWorker worker) {
    double length = worker.measure(scheduler.graph, reversed);
    synchronized (scheduler) {
      for (int i = 0; i < scheduler.circuits.length; i++) {
        if (scheduler.circuits[i] == worker.circuit) {
          scheduler.lengths[i] = length;
        }
      }
    }
  }

  /** The length last recorded for the circuit at the index. */
  synchronized double getLength(int index) {
    return lengths[index];
  }
}

// Stand-in for the worker of the circuit scheduler behind AsyncTask: it sums the segment lengths of
// one circuit in at most maxDegree slices.
package app.layout;

/**
 * Measures one closed circuit of nodes, segment by segment.
 */
class SegmentWorker {

  final app.graph.GraphNode[] circuit;

  private final int slices;

  /**
   * Creates a worker.
   * @param scheduler the owner.
   * @param circuit the closed sequence of nodes.
   * @param maxDegree the largest number of slices the segments are split into.
   */
  SegmentWorker(Scheduler scheduler, app.graph.GraphNode[] circuit, int maxDegree) {
    this.circuit = circuit;
    this.slices = Math.max(1, Math.min(maxDegree, circuit.length));
  }

  /** The summed distances between the centres of consecutive nodes, the last joined to the first. */
  double measure(app.graph.Graph graph, boolean reversed) {
    int n = circuit.length;
    double total = 0;
    for (int s = 0; s < slices; s++) {
      double part = 0;
      for (int k = s * n / slices; k < (s + 1) * n / slices; k++) {
        int i = reversed ? n - 1 - k : k;
        int j = reversed ? (i + n - 1) % n : (i + 1) % n;
        app.geom.Point2 p = graph.getCenter(circuit[i]);
        app.geom.Point2 q = graph.getCenter(circuit[j]);
        part += Math.hypot(q.getX() - p.getX(), q.getY() - p.getY());
      }
      total += part;
    }
    return total;
  }
}

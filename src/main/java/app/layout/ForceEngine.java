package app.layout;

/**
 * Removes the overlaps of a set of node boxes by spreading their centres:
 * it measures the overlap factors with a {@link ForceLayout} and scales the
 * positions by the largest one until no two boxes overlap.
 */
class ForceEngine {

  /** The x-coordinates of the box centres. */
  final double[] xs;

  /** The y-coordinates of the box centres. */
  final double[] ys;

  /** The box widths. */
  final double[] widths;

  /** The box heights. */
  final double[] heights;

  /**
   * Creates an engine over the given boxes, one per index.
   * @param xs the x-coordinates of the centres; changed in place.
   * @param ys the y-coordinates of the centres; changed in place.
   * @param widths the widths.
   * @param heights the heights.
   */
  ForceEngine(double[] xs, double[] ys, double[] widths, double[] heights) {
    this.xs = xs;
    this.ys = ys;
    this.widths = widths;
    this.heights = heights;
  }

  /**
   * Spreads the centres about the origin until no two boxes overlap. Boxes with the same centre
   * cannot be separated this way; they stop the spreading.
   * @param edgeSet the graph that receives one edge per overlapping pair.
   * @param nodes the graph node of each box index.
   * @param perNode receives the largest factor of each node of the last round.
   * @param perEdge receives the factor of each edge of the last round.
   * @return the product of the factors applied.
   */
  double separate(app.graph.EdgeSet edgeSet, app.graph.GraphNode[] nodes,
                  app.graph.EdgeIntValues perNode, app.graph.EdgeWeights perEdge) {
    ForceLayout layout = new ForceLayout(this, edgeSet, nodes, perNode, perEdge);
    double scale = 1;
    layout.applyLayout();
    for (double f = layout.getMaxValue(); f > 1 && f < Double.POSITIVE_INFINITY;
         f = layout.getMaxValue()) {
      for (int i = 0; i < xs.length; i++) {
        xs[i] *= f;
        ys[i] *= f;
      }
      scale *= f;
      layout.updateBounds();
      layout.applyLayout();
    }
    return scale;
  }
}

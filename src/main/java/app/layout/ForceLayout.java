package app.layout;

/**
 * Computes, for pairs of node boxes of the engine, the scale factor that
 * separates them, and records it per edge and per node.
 */
class ForceLayout implements app.geom.PairwiseRelaxer {

  /** A reference to the engine. */
  private final ForceEngine engine;

  /** The boxes of the nodes. */
  app.graph.NodeList items;

  /** The mapping of edges to scale factors. */
  app.graph.EdgeWeights costs;

  /** The layout edges. */
  app.graph.EdgeSet edgeSet;

  /** The graph nodes. */
  app.graph.GraphNode[] nodes;

  /** The largest scale factor per node. */
  app.graph.EdgeIntValues distances;

  /** The maximal distance. */
  double maxValue;

  /**
   * Constructs a vertex force layouter.
   * @param engine the engine.
   * @param edgeSet the graph edges.
   * @param nodes the graph nodes
   * @param distances the per-node scale factors.
   * @param costs the per-edge scale factors.
   */
  ForceLayout(ForceEngine engine, app.graph.EdgeSet edgeSet,
              app.graph.GraphNode[] nodes,
              app.graph.EdgeIntValues distances, app.graph.EdgeWeights costs) {
    this.engine = engine;
    items = new app.graph.NodeList();
    this.costs = costs;
    // Walking backwards with addFirst leaves the list in index order, which updateBounds relies
    // on.
    for (int i = engine.xs.length - 1; i >= 0; i--) {
      app.geom.Rect rect = new app.geom.Rect(
        engine.xs[i] - engine.widths[i] / 2,
        engine.ys[i] - engine.heights[i] / 2,
        engine.widths[i], engine.heights[i]);
      items.addFirst(new NodeBox(i, rect));
    }

    this.nodes = nodes;
    this.distances = distances;
    this.edgeSet = edgeSet;
  }

  /**
   * Updates the bounds of the current set of nodes.
   */
  public void updateBounds() {
    int i = 0;
    // List position i is paired with engine index i.
    app.graph.ListCell item = items.firstCell();
    while (item != null) {
      app.geom.Rect rect = new app.geom.Rect(
        engine.xs[i] - engine.widths[i] / 2,
        engine.ys[i] - engine.heights[i] / 2,
        engine.widths[i], engine.heights[i]);
      ((NodeBox)item.getValue()).bounds = rect;
      i++;
      item = item.next();
    }
  }

  /**
   * Removes the old edges, resets the factors and relaxes all pairs of boxes.
   */
  public void applyLayout() {
    // Starting at 1 keeps getMaxValue at 1 or more.
    maxValue = 1;
    if (edgeSet.edgeCount() > 0) {
      for (app.graph.EdgeIterator ei =
        edgeSet.edges();
      ei.hasNext(); ei.next()) {
        edgeSet.removeEdge(ei.current());
      }
    }
    for (int i = nodes.length - 1; i >= 0; i--) {
      // Every node's factor starts at 1, so only larger pair factors replace it.
      distances.set(nodes[i], 1);
    }
    app.geom.PairScanner.scan(items, this);
  }

  public double getMaxValue() {
    return maxValue;
  }

  /**
   * Computes the factor by which the distance of the two given boxes
   * has to grow to separate them, and records it.
   * @param src the source node.
   * @param dest the sink node.
   */
  public void relaxEdge(Object src, Object dest) {
    NodeBox s = (NodeBox)src;
    NodeBox t = (NodeBox)dest;
    app.graph.EdgeRef edge = edgeSet.createEdge(nodes[s.index], nodes[t.index]);

    int b0 = s.index;
    int b1 = t.index;
    double vx = engine.xs[b1] - engine.xs[b0];
    double vy = engine.ys[b1] - engine.ys[b0];

    double widthThis = engine.widths[b0];
    double heightThis = engine.heights[b0];

    double widthThat = engine.widths[b1];
    double heightThat = engine.heights[b1];

    double length = Math.sqrt(vx * vx + vy * vy);
    double f;

    // Centers aligned vertically need half the summed heights. For example, heights 4 and 6 at
    // distance 2.5 give 2. Coincident centers give infinity.
    if (vx == 0) {
      f = (heightThis + heightThat) / (2 * length);
    } else if (vy == 0) {
      f = (widthThis + widthThat) / (2 * length);
    } else {
      // The direction is scaled until it leaves the combined box. For example, with vx=2, vy=1,
      // widths 4+4 and heights 2+2: bound is 4 and f = sqrt(20)/sqrt(5) = 2.
      double ratio = vy / vx;
      double x = Math.abs((heightThis + heightThat) / (2 * ratio));
      double y = (widthThis + widthThat) * 0.5;
      double bound = Math.min(x, y);
      f = Math.sqrt(bound * bound + (bound * bound * ratio * ratio)) / length;
    }

    // Each node keeps the largest factor over all of its pairs.
    if (distances.getDouble(nodes[b0]) < f) {
      distances.set(nodes[b0], f);
    }
    if (distances.getDouble(nodes[b1]) < f) {
      distances.set(nodes[b1], f);
    }
    if (f > maxValue) {
      maxValue = f;
    }
    costs.set(edge, f);
  }
}

package app.imaging.model;

import app.geom.Insets2D;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.table.NodeRealizer;
import app.table.RouteEngine;
import app.util.DataMap;

/**
 * Publishes the insets of the nodes of a graph for a layout.
 */
public class InsetsStage {
  private final EdgeSet graph;

  public InsetsStage(EdgeSet graph) {
    this.graph = graph;
  }

  static EdgeSet getGraph(InsetsStage stage) {
    return stage.graph;
  }

  /**
   * The insets of a group item of a view graph, else null.
   */
  public Insets2D getNodeInsets(EdgeSet graph, GraphNode node) {
    if (graph instanceof RouteEngine) {
      NodeRealizer item = ((RouteEngine) graph).getRealizer(node);
      if (item instanceof TableSource) {
        return ((TableSource) item).getInsets();
      }
    }
    return null;
  }

  /**
   * A data map giving each node its insets, or 15 on each side where it has none.
   */
  public DataMap createInsetsMap() {
    return new DefaultInsetsMap(this);
  }
}

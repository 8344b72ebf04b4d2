package app.layout;

import java.util.List;

/**
 * Provides the neighbors of a node in a graph.
 */
public interface NeighborProvider {

  /**
   * Returns the neighbors of n in g as a list.
   */
  List getNeighbors(app.graph.Graph g, app.graph.GraphNode n);
}

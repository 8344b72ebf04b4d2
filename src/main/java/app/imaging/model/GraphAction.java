package app.imaging.model;

import app.graph.EdgeSet;

/**
 * Something done to a graph.
 */
public interface GraphAction {
  void apply(EdgeSet graph);
}

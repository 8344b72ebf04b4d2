package app.imaging.model;

import app.graph.GraphNode;

/**
 * The end nodes of an edge and values stored for it by key, with defaults.
 */
public interface EdgeContext {
  GraphNode getSource();

  GraphNode getTarget();

  Object getValue(String key);

  Object getDefaultValue(String key);

  /**
   * Stores the value under the key and returns the value stored there before.
   */
  Object putValue(String key, Object value);
}

package app.imaging.model;

import app.graph.GraphNode;
import app.util.DataMap;

/**
 * Maps each node to whether it is a group node in the hierarchy.
 */
class BoolMap extends DataMap {
  private final GroupHierarchy owner;

  BoolMap(GroupHierarchy owner) {
    this.owner = owner;
  }

  /**
   * Both accessors answer isGroup; get returns the shared Boolean constants.
   */
  public boolean getBool(Object key) {
    return this.owner.isGroup((GraphNode)key);
  }

  public Object get(Object key) {
    return this.owner.isGroup((GraphNode)key)
            ? Boolean.TRUE
            : Boolean.FALSE;
  }
}

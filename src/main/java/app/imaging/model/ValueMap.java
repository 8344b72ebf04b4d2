package app.imaging.model;

import app.graph.GraphNode;
import app.util.DataMap;

/**
 * Maps each node to the value the group hierarchy provides for it.
 */
class ValueMap extends DataMap {
  private final GroupHierarchy owner;

  ValueMap(GroupHierarchy owner) {
    this.owner = owner;
  }

  public Object get(Object key) {
    // Keys must be GraphNode instances.
    return owner.getParentOf((GraphNode)key);
  }
}

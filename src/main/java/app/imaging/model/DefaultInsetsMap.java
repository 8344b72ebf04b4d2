package app.imaging.model;

import app.geom.Insets2D;
import app.graph.GraphNode;
import app.util.DataMap;

/**
 * Maps each node to its insets, or to default insets of 15 on each side.
 */
class DefaultInsetsMap extends DataMap {
  /**
   * One shared instance is returned for every node without insets, so callers must not modify it.
   */
  private final Insets2D defaultInsets;
  private final InsetsStage owner;

  DefaultInsetsMap(InsetsStage owner) {
    this.owner = owner;
    defaultInsets = new Insets2D(15, 15, 15, 15);
  }

  public Object get(Object key) {
    // Keys must be GraphNode instances; others throw ClassCastException.
    GraphNode node = (GraphNode)key;
    Insets2D insets =
            owner.getNodeInsets(InsetsStage.getGraph(owner), node);

    return insets == null ? defaultInsets : insets;
  }
}

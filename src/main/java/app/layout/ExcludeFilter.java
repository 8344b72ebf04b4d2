package app.layout;

import app.layout.core.LayoutContext;
import app.layout.core.LayoutData;
import app.layout.core.LayoutFilter;
import app.layout.core.NodeData;

/**
 * A layout filter that excludes the nodes not marked by a node mapping
 * from the layout.
 */
class ExcludeFilter implements LayoutFilter {

  /**
   * The key of the node mapping that marks the nodes to keep.
   */
  private Object markKey;

  /**
   * Constructs an <code>ExcludeFilter</code>.
   * @param markKey the key of the node mapping that
   * marks the nodes that should be treated by the
   * layout algorithm.
   */
  public ExcludeFilter(Object markKey) {
    this.markKey = markKey;
  }

  /**
   * Excludes the nodes that the mapping does not mark.
   * @param lo the mutable layout data.
   * @param layout the layouter using this filter.
   */
  public void apply(LayoutData lo, LayoutContext layout) {
    app.graph.Graph augGraph = layout.getGraph();
    app.graph.EdgeIntMap entity = augGraph
    .getDataMap(markKey);
    // Without the mapping no node is excluded and the node count is left unchanged.
    if (entity != null) {
      int count = augGraph.nodeCount();
      for (app.graph.NodeIterator nodes = augGraph.nodes();
      nodes.hasNext(); nodes.next()) {
        app.graph.GraphNode node = nodes.current();
        if (!entity.getBool(node)) {
          NodeData data = layout.getNodeData(node);
          // An unmarked node gets weight 1 and strength 0.
          data.setWeight(1);
          data.setStrength(0);
          count--;
        }
      }
      // Only marked nodes are counted. For example, 10 nodes with 3 unmarked give 7.
      layout.setNodeCount(count);
    }
  }
}

package app.layout;

/**
 * The keys under which the layout reads data maps from the graph.
 */
class LayoutKeys {

  /** The key of the node map that marks the nodes that must keep their place. */
  static final Object FIXED = "app.layout.LayoutKeys.FIXED";

  /** No instances. */
  private LayoutKeys() {}
}

package app.layout;

/**
 * An edge of a {@link Mesh}, between two of its nodes.
 */
class LayoutEdge {

  /** The first node. */
  private LayoutNode first;

  /** The second node. */
  private LayoutNode second;

  /**
   * Creates an edge.
   * @param first the first node.
   * @param second the second node.
   */
  LayoutEdge(LayoutNode first, LayoutNode second) {
    this.first = first;
    this.second = second;
  }

  public LayoutNode getFirst() {
    return first;
  }

  public LayoutNode getSecond() {
    return second;
  }

  public void setFirst(LayoutNode first) {
    this.first = first;
  }

  public void setSecond(LayoutNode second) {
    this.second = second;
  }

  /**
   * Returns the force of this edge: how far the padded boxes of its nodes overlap, the smaller of
   * the horizontal and the vertical overlap, or 0 when they do not overlap.
   * @return the force.
   */
  public double getForce() {
    if (!LayoutNode.overlaps(first, second)) {
      return 0;
    }
    double dx = (first.getWidth() + second.getWidth()) / 2 - Math.abs(first.getX() - second.getX());
    double dy = (first.getHeight() + second.getHeight()) / 2 - Math.abs(first.getY() - second.getY());
    return Math.min(dx, dy);
  }
}

package app.layout;

import java.util.ArrayList;

/**
 * Instances of this class are vertices in the layout.
 * Each one refers to its {@link app.graph.GraphNode}.
 */
class LayoutNode implements app.geom.Positioned {

  /** The node reference within the input graph to this node. */
  private final app.graph.GraphNode node;

  /** The position. */
  private app.geom.Point2 position;

  /** The box bounds. */
  private app.geom.Rect bounds;

  /** The width including padding. */
  private final double width;

  /** The height including padding. */
  private final double height;

  /** Tells whether this node is marked as <code>fixed</code>. */
  private final boolean fixed;

  /** Tells whether this node has been moved. */
  private boolean moved;

  /** The lower bound for the y-coordinate. */
  private double peak;

  /** A list of <code>LayoutEdge</code>. */
  private ArrayList edgeList;

  /** The force acting on this node. */
  private double force;

  /** The previous force acting on this node. */
  private double lastForce;

  /**  The x-position of this node. */
  private double x;

  /** The y-position of this node. */
  private double y;

  /**
   * Creates a new node.
   * @param node the node reference.
   * @param fixed whether this node has to stay
   * at the given position.
   * @param pos the initial position.
   * @param width the width including padding.
   * @param height the height including padding.
   */
  LayoutNode(app.graph.GraphNode node, boolean fixed,
             app.geom.Point2 pos, double width, double height) {
    this.node = node;
    this.width = width;
    this.height = height;
    x = pos.getX();
    y = pos.getY();
    this.fixed = fixed;
    edgeList = new ArrayList();
    // Both force values stay at MAX_VALUE until the first commitForce.
    lastForce = force = Double.MAX_VALUE;
    // The lowest possible bound lets any y pass setY until updatePeak raises it.
    peak = -Double.MAX_VALUE;
  }

  /**
   * Returns the graph node.
   * @return the graph node.
   */
  public app.graph.GraphNode getNode() {
    return node;
  }

  /**
   * Returns the previous force.
   * @return the old force.
   */
  public double getLastForce() {
    return lastForce;
  }

  /**
   * Returns the force.
   * @return the force.
   */
  public double getForce() {
    return force;
  }

  /**
   * Adds a new force.
   * @param f the force to add.
   */
  public void addForce(double f) {
    force += f;
  }

  /**
   * Commits the new force.
   */
  public void commitForce() {
    // Each commit also clears the moved flag for the new round.
    lastForce = force;
    force = 0;
    moved = false;
  }

  /**
   * Indicates whether this node has been moved.
   * @return the <code>moved</code> flag.
   */
  public boolean isMoved() {
    return moved;
  }

  /**
   * Sets the <code>moved</code> flag.
   * @param moved the new value.
   */
  public void setMoved(boolean moved) {
    this.moved = moved;
  }

  /**
   * Returns the lower bound for the y-coordinate.
   * @return the lower bound.
   */
  public double getPeak() {
    return peak;
  }

  /**
   * Raises the lower bound for the y-coordinate.
   * @param y the new bound.
   */
  public void updatePeak(double y) {
    // The bound only rises, and a node below a raised bound is lifted to it.
    if (peak < y) {
      peak = y;
      if (this.y < y) {
        bounds = null;
        position = null;
        this.y = y;
      }
    }
  }

  /**
   * Adds an edge.
   * The edge endpoints are not checked.
   * @param edge the edge to add.
   */
  void addEdge(LayoutEdge edge) {
    edgeList.add(edge);
  }

  /**
   * Clears the list of connected edges.
   */
  void clearEdges() {
    edgeList.clear();
  }

  /**
   * Indicates the number of associated edges.
   * @return the number of connected edges.
   */
  public int getEdgeCount() {
    return edgeList.size();
  }

  /**
   * Returns the edge at the given position.
   * @param i the position.
   * @return the edge at the given position.
   */
  public LayoutEdge edgeAt(int i) {
    return (LayoutEdge)edgeList.get(i);
  }

  /**
   * Returns the position of this node.
   * @return the position of this node.
   */
  public app.geom.Point2 getPosition() {
    // The point is cached until setX, setY or updatePeak replaces the coordinates.
    if (position == null) {
      position = new app.geom.Point2(x, y);
    }
    return position;
  }

  /**
   * Returns the y-coordinate of this node.
   * @return the y-coordinate of this node.
   */
  public double getY() {
    return y;
  }

  /**
   * Returns the x-coordinate of this node.
   * @return the x-coordinate of this node.
   */
  public double getX() {
    return x;
  }

  /**
   * Sets the x-coordinate of this node.
   * @param x the new x-coordinate.
   */
  public void setX(double x) {
    bounds = null;
    position = null;
    this.x = x;
  }

  /**
   * Sets the y-coordinate of this node.
   * The y coordinate is set only if it is greater than the current
   * lower bound.
   * @param y the new y-coordinate.
   */
  public void setY(double y) {
    // A y at or below the bound is ignored. For example, with peak 5, setY(5) changes nothing.
    if (peak < y) {
      bounds = null;
      position = null;
      this.y = y;
    }
  }

  /**
   * Indicates whether this node has been marked as <code>fixed</code>.
   * Fixed nodes are not allowed to move.
   * @return <code>true</code> if this node is marked as fixed.
   */
  public boolean isFixed() {
    return fixed;
  }

  /**
   * Returns the height of this node regarding node padding.
   * @return the height plus vertical node padding.
   */
  public double getHeight() {
    return height;
  }

  /**
   * Returns the width of this node regarding node padding.
   * @return the width plus horizontal node padding.
   */
  public double getWidth() {
    return width;
  }

  /**
   * Returns the bounding box of this node including horizontal and vertical
   * node padding.
   * @return the bounding box plus padding.
   */
  public app.geom.Rect getBoundingBox() {
    if (bounds == null) {
      // The box is centered on the node. For example, x 10 with width 4 spans 8 to 12.
      bounds = new app.geom.Rect(
        x - width / 2,
        y - height / 2,
        width,
        height);
    }
    return bounds;
  }

  /**
   * Indicates whether the two given nodes overlap, regarding node padding.
   * @param a a node.
   * @param b another node.
   * @return <code>true</code> if the given nodes overlap, i.e. their closures
   * intersect each other.
   */
  public static boolean overlaps(LayoutNode a, LayoutNode b) {
    double ax = a.getX() - a.getWidth() / 2;
    double ay = a.getY() - a.getHeight() / 2;
    double bx = b.getX() - b.getWidth() / 2;
    double by = b.getY() - b.getHeight() / 2;
    // The comparisons are strict, so boxes that only touch do not overlap.
    return
      ax + a.getWidth() > bx &&
      ay + a.getHeight() > by &&
      ax < bx + b.getWidth() &&
      ay < by + b.getHeight();
  }
}

package app.layout;

/**
 * A place for a label of a node: its offset from the node's center, the mask
 * of the node side it belongs to, and its cost.
 */
public class Placement {

  /** The offset from the node's center. */
  private final double dx, dy;

  /** The mask of the node side. */
  private final int mask;

  /** The cost of using this placement. */
  private final double cost;

  /** Tells whether this placement must be kept as it is. */
  private final boolean fixed;

  /**
   * Creates a placement.
   * @param dy the vertical offset from the node's center.
   * @param dx the horizontal offset from the node's center.
   * @param mask the mask of the node side.
   * @param cost the cost of using this placement.
   * @param fixed whether this placement must be kept.
   */
  public Placement(double dy, double dx, int mask, double cost, boolean fixed) {
    this.dy = dy;
    this.dx = dx;
    this.mask = mask;
    this.cost = cost;
    this.fixed = fixed;
  }

  /**
   * Creates a placement that is not fixed.
   */
  public static Placement create(double dy, double dx, int mask, double cost) {
    return new Placement(dy, dx, mask, cost, false);
  }

  public boolean isFixed() {
    return fixed;
  }

  public int getMask() {
    return mask;
  }

  /** Returns the horizontal offset from the node's center. */
  public double getDx() {
    return dx;
  }

  /** Returns the vertical offset from the node's center. */
  public double getDy() {
    return dy;
  }

  public double getCost() {
    return cost;
  }
}

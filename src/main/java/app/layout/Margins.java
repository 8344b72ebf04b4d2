package app.layout;

/**
 * Extra space kept free around a node's box on each of its four sides.
 */
public class Margins {
  public double top, left, bottom, right;

  public Margins(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }
}

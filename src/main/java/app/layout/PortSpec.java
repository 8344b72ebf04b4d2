package app.layout;

/**
 * A port candidate: the side flags where an edge end may attach and, if defined, the port's
 * offset from the node's centre. The side flags are 1 north, 2 south, 4 east and 8 west; the
 * relative flags 16, 32, 64, 128 and 255 name a side as seen from the edge end and are resolved by
 * the port assignment. This plain candidate has the same flags and offset for every layout side
 * and index that a caller asks about.
 */
public class PortSpec {
  private final int flags;
  private final boolean defined;
  private final double x, y;

  /** A candidate with a fixed offset from the node's centre. */
  public PortSpec(int flags, double x, double y) {
    this.flags = flags;
    this.defined = true;
    this.x = x;
    this.y = y;
  }

  /** A candidate that fixes only the side. */
  public PortSpec(int flags) {
    this.flags = flags;
    this.defined = false;
    this.x = 0;
    this.y = 0;
  }

  public int getFlags(byte side) {
    return flags;
  }

  /** True when the candidate fixes the port's offset, not only its side. */
  public boolean isDefined() {
    return defined;
  }

  public double getX(byte side, int index) {
    return x;
  }

  public double getY(byte side, int index) {
    return y;
  }
}

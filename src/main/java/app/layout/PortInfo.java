package app.layout;

/**
 * The port chosen for an edge end: the side it attaches to (1 north, 4 east, 2 south, 8 west) and
 * whether its offset is fixed.
 */
public final class PortInfo {
  private final byte direction;
  private final boolean fixed;

  private PortInfo(byte direction, boolean fixed) {
    this.direction = direction;
    this.fixed = fixed;
  }

  public static PortInfo of(byte direction, boolean fixed) {
    return new PortInfo(direction, fixed);
  }

  public byte getDirection() {
    return direction;
  }

  public boolean isFixed() {
    return fixed;
  }
}

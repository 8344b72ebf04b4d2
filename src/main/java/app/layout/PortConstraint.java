package app.layout;

/**
 * The side of its node at which an edge end must attach: 1 north, 2 south, 4 east, 8 west, or 0
 * for any side.
 */
public class PortConstraint {
  public static final byte ANY = 0;
  public static final byte NORTH = 1;
  public static final byte SOUTH = 2;
  public static final byte EAST = 4;
  public static final byte WEST = 8;
  private final byte side;

  public PortConstraint(byte side) {
    this.side = side;
  }

  public byte getSides() {
    return side;
  }

  public boolean isNorth() {
    return side == NORTH;
  }

  public boolean isSouth() {
    return side == SOUTH;
  }
}

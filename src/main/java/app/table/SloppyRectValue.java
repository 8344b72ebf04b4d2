package app.table;

/**
 * The value that turns the sloppy rect painting hint ({@link SloppyRectKey#KEY}) on; without it
 * the hint is off.
 */
final class SloppyRectValue {
  static final SloppyRectValue ON = new SloppyRectValue("on");

  private final String name;

  private SloppyRectValue(String name) {
    this.name = name;
  }

  public String toString() {
    return "Sloppy rect painting " + name;
  }
}

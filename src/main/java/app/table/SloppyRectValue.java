package app.table;

/**
 * The values of the sloppy rect painting hint ({@link SloppyRectKey#KEY}).
 */
final class SloppyRectValue {
  static final SloppyRectValue ON = new SloppyRectValue("on");

  static final SloppyRectValue OFF = new SloppyRectValue("off");

  private final String name;

  private SloppyRectValue(String name) {
    this.name = name;
  }

  public String toString() {
    return "Sloppy rect painting " + name;
  }
}

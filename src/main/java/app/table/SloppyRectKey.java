package app.table;

import java.awt.RenderingHints;

/**
 * Rendering hint key that accepts only null or SloppyRectValue instances.
 */
final class SloppyRectKey extends RenderingHints.Key {
  private final static long KEY_HASH;

  static {
    KEY_HASH = PackedKey.interned(976371635846043010L,
        1870645561501725145L, null)
        .absorb(83343001707698L);
  }

  /**
   * The one instance: RenderingHints.Key refuses a second live instance of a class with the same
   * private key 0.
   */
  static final SloppyRectKey KEY = new SloppyRectKey();

  private SloppyRectKey() {
    super(0);
  }

  /**
   * Returns true if the specified object is a valid value for this specific key.
   */
  public boolean isCompatibleValue(Object value) {
    return value == null || value instanceof SloppyRectValue;
  }

  /**
   * Returns the description of this key.
   */
  public String toString() {
    final long key0 = KEY_HASH ^ 0x50e530e1849bL;
    return "Sloppy rect painting enable key";
  }

}

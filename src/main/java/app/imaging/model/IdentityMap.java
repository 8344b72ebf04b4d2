package app.imaging.model;

import app.util.DataMap;

/**
 * A default implementation of a map that maps each possible key to itself.
 */
class IdentityMap extends DataMap {
  /**
   * Returns the key unchanged, null included.
   */
  public Object get(Object node) {
    return node;
  }
}

package app.layout;

/**
 * The energy of a layout state, in three parts that the solver's passes add to.
 */
class Energy {

  /** The first part. */
  double primary;

  /** The second part. */
  double secondary;

  /** The third part. */
  double tertiary;

  /**
   * Returns the sum of the three parts.
   * @return the total energy.
   */
  double total() {
    return primary + secondary + tertiary;
  }
}

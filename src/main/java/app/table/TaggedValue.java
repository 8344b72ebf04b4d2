package app.table;

/**
 * A special wrapper to add some info of a different type (the tag)
 * to one complex object.
 */
final class TaggedValue {
  /**
   * The object to annotate.
   */
  final Object value;

  /**
   * The annotation, represented as a byte.
   */
  final byte tag;

  /**
   * Both fields are stored as given; value may be null.
   */
  TaggedValue(Object value, byte tag) {
    this.value = value;
    this.tag = tag;
  }
}

/*
 * Interface for recording ordering constraints between pairs of objects, with add, remove and
 * per-node operations. It also holds a shared key constant.
 */
package app.layout.hierarchic;

public interface SequenceConstraintFactory {
  /**
   * Set once when the interface is initialized from a fixed string, so every user reads the same
   * key object.
   */
  Object MEMENTO_KEY = createMementoKey();

  Object getConstraints();

  void clear();

  void addConstraint(Object first, Object second);

  void removeConstraint(Object first, Object second);

  void removeNode(Object node);

  void addNode(Object node);

  void setPredecessor(Object first, Object second);

  void setSuccessor(Object first, Object second);

  void getConstraintsOf(Object node);

  void clearNode(Object node);

  static Object createMementoKey() {
    return "y.layout.hierarchic.incremental.SequenceConstraintFactory.SEQUENCE_CONSTRAINTS_MEMENTO_DPKEY";
  }
}

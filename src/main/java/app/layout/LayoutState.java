package app.layout;

/**
 * One state of the layout that a {@link LayoutTask} works on: the mesh of the nodes and its
 * energy.
 */
class LayoutState {

  /** The energy of this state. */
  final Energy energy = new Energy();

  /** Tells whether the prepared data of this state is out of date. */
  boolean dirty = true;

  /** The nodes and edges that the solver's passes move. */
  final Mesh mesh;

  /**
   * Creates a state.
   * @param mesh the mesh.
   */
  LayoutState(Mesh mesh) {
    this.mesh = mesh;
  }
}

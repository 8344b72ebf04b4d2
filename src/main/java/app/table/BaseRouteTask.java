package app.table;

/**
 * A task on an edge item at the node item its owner edits.
 */
abstract class BaseRouteTask {
  /** The node item the owner edits. */
  final Realizer node;

  BaseRouteTask(OwnerContext owner, EdgeRef edge) {
    node = owner.canvas;
  }

  public abstract void refresh();
}

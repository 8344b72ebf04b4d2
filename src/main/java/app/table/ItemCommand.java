package app.table;

/**
 * An edit that can be undone and done again.
 */
interface ItemCommand {
  void redo();

  void undo();
}

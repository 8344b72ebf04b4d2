package app.table;

/**
 * Command that attaches or detaches an item at the owner's tracker.
 */
class AttachCommand implements ItemCommand {
  private final Realizer item;
  private final OwnerContext owner;

  AttachCommand(OwnerContext owner, Realizer realizer) {
    this.owner = owner;
    this.item = realizer;
  }

  /**
   * Both steps do nothing when the owner has no tracker.
   */
  public void redo() {
    if (owner.tracker != null) {
      owner.tracker.attach(item);
    }
  }

  public void undo() {
    if (owner.tracker != null) {
      owner.tracker.detach(item);
    }
  }
}

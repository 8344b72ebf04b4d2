/*
 * Watches key presses and releases while a MouseInputMode is active. When the masked modifier bits
 * in a key event differ from the mode's recorded modifier state, it replays the newer of the last
 * drag or move event with the new modifiers, so the mode reacts without the mouse moving. On
 * release it also runs the mode's release-key handling, and it detaches itself once key tracking
 * ends.
 */
package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class ModifierKeyListener implements KeyListener {
  private final MouseInputMode owner;

  ModifierKeyListener(MouseInputMode owner) {
    this.owner = owner;
  }

  /**
   * Replays the last drag or move event when the modifier state has changed.
   */
  private void synthesizeMouseEvent(KeyEvent event) {
    // For example, with Shift in the mask, pressing Shift while the recorded state is false gives
    // true != false, so a replay follows.
    if (owner.isActive()
        && (event.getModifiers() & owner.getModifierMask()) != 0 != MouseInputMode.getModifierState(owner)) {
      if (owner.lastMoveEvent != null || owner.lastDragEvent != null) {
        // The drag is chosen when no move was stored or the drag is newer. It is skipped if a
        // later event was already handled.
        if (owner.lastMoveEvent == null || owner.lastDragEvent != null && owner.lastMoveEvent.getWhen() < owner.lastDragEvent.getWhen()) {
          if (owner.lastEvent != null
              && owner.lastEvent.getWhen() >= owner.lastDragEvent.getWhen()) {
            return;
          }
          // The copy is stamped one millisecond after the original drag and carries the key
          // event's extended modifiers.
          owner.mouseDragged(new MouseEvent(owner.lastDragEvent.getComponent(),
              owner.lastDragEvent.getID(),
              owner.lastDragEvent.getWhen() + 1L,
              event.getModifiersEx(),
              owner.lastDragEvent.getX(),
              owner.lastDragEvent.getY(),
              0, false));
          if (!Realizer.altFlow) {
            return;
          }
        }
        if (owner.lastEvent == null
            || owner.lastEvent.getWhen() < owner.lastMoveEvent.getWhen()) {
          owner.mouseMoved(new MouseEvent(owner.lastMoveEvent.getComponent(),
              owner.lastMoveEvent.getID(),
              owner.lastMoveEvent.getWhen() + 1L,
              event.getModifiersEx(),
              owner.lastMoveEvent.getX(),
              owner.lastMoveEvent.getY(),
              0, false));
        }
      }
    }
  }

  public void keyTyped(KeyEvent event) {
  }

  public void keyPressed(KeyEvent event) {
    synthesizeMouseEvent(event);
  }

  public void keyReleased(KeyEvent event) {
    synthesizeMouseEvent(event);
    // The handler runs only when not suppressed, key tracking is on, and the configured nonzero
    // key code matches this release.
    if (!MouseInputMode.isSuppressed(owner)
        && MouseInputMode.isKeyTracking(owner) && MouseInputMode.getReleaseKeyCode(owner) != 0
        && event.getKeyCode() == MouseInputMode.getReleaseKeyCode(owner)) {
      owner.handleReleaseKey();
    }
    // The listener removes itself from the view and clears the mode's reference.
    if (!MouseInputMode.isKeyTracking(owner)) {
      owner.view.removeKeyListener(this);
      MouseInputMode.setKeyListener(owner, null);
    }
  }
}

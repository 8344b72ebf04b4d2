package app.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * An input mode that takes the mouse events of a view. It records the last move and drag and the
 * modifier keys held with them; while it tracks a key, pressing or releasing a modifier replays the
 * newest move or drag with the new modifiers, and releasing the tracked key ends the mode.
 */
public class MouseInputMode implements MouseListener, MouseMotionListener {
  /** The view the mode was activated on; kept after the mode ends. */
  Component view;

  MouseEvent lastMoveEvent;
  MouseEvent lastDragEvent;

  /** The last press, release or click the mode handled. */
  MouseEvent lastEvent;

  private boolean active;
  private boolean modifierState;
  private boolean buttonDown;
  private boolean keyTracking;
  private int releaseKeyCode;
  private KeyListener keyListener;

  /**
   * Lets the mode take the view's mouse events.
   */
  public void activate(Component view) {
    this.view = view;
    view.addMouseListener(this);
    view.addMouseMotionListener(this);
    active = true;
  }

  /**
   * Ends the mode: it takes no more mouse events.
   */
  public void deactivate() {
    if (active) {
      view.removeMouseListener(this);
      view.removeMouseMotionListener(this);
      active = false;
    }
  }

  public boolean isActive() {
    return active;
  }

  /**
   * The modifier keys the mode tells apart, as old-style event masks.
   */
  public int getModifierMask() {
    return ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK
        | ActionEvent.META_MASK;
  }

  /**
   * Tracks the key of the given code on the active mode's view: the mode ends when the key is
   * released, unless a mouse button is down.
   */
  public void trackReleaseKey(int keyCode) {
    releaseKeyCode = keyCode;
    keyTracking = true;
    if (keyListener == null) {
      keyListener = new ModifierKeyListener(this);
      view.addKeyListener(keyListener);
    }
  }

  /**
   * Called when the tracked key is released: the tracking and the mode end.
   */
  protected void handleReleaseKey() {
    keyTracking = false;
    deactivate();
  }

  public void mouseMoved(MouseEvent e) {
    lastMoveEvent = e;
    record(e);
  }

  public void mouseDragged(MouseEvent e) {
    lastDragEvent = e;
    record(e);
  }

  public void mousePressed(MouseEvent e) {
    lastEvent = e;
    buttonDown = true;
    record(e);
  }

  public void mouseReleased(MouseEvent e) {
    lastEvent = e;
    buttonDown = false;
    record(e);
  }

  public void mouseClicked(MouseEvent e) {
    lastEvent = e;
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  private void record(MouseEvent e) {
    modifierState = (e.getModifiers() & getModifierMask()) != 0;
  }

  /** Whether a modifier of the mask was held with the last event the mode recorded. */
  static boolean getModifierState(MouseInputMode mode) {
    return mode.modifierState;
  }

  /** Whether a mouse button is down, which keeps the tracked key's release from ending the mode. */
  static boolean isSuppressed(MouseInputMode mode) {
    return mode.buttonDown;
  }

  static boolean isKeyTracking(MouseInputMode mode) {
    return mode.keyTracking;
  }

  static int getReleaseKeyCode(MouseInputMode mode) {
    return mode.releaseKeyCode;
  }

  static void setKeyListener(MouseInputMode mode, KeyListener listener) {
    mode.keyListener = listener;
  }
}

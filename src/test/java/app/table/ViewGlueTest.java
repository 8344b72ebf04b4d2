/*
 * Tests two pieces of view glue. MouseInputMode listens on a JPanel for mouse moves and keys and
 * replays the last move when the modifiers change. OwnerContext binds a canvas NodeRealizer to an
 * optional ItemTracker through commands, point setters and edge tasks.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import javax.swing.JPanel;
import org.junit.Test;

public class ViewGlueTest {

    private static KeyEvent key(JPanel view, int id, int modifiers, int code) {
        // Each key event has time 200 and carries no character.
        return new KeyEvent(view, id, 200, modifiers, code, KeyEvent.CHAR_UNDEFINED);
    }

    @Test
    public void modifierChangeReplaysMoveAndReleaseKeyEndsMode() {
        JPanel view = new JPanel();
        MouseInputMode mode = new MouseInputMode();
        mode.activate(view);
        mode.trackReleaseKey(KeyEvent.VK_SPACE);
        // A move at time 100 to (7, 9) with no modifiers, delivered straight to the installed
        // listener.
        MouseEvent move = new MouseEvent(view, MouseEvent.MOUSE_MOVED, 100, 0, 7, 9, 0, false);
        view.getMouseMotionListeners()[0].mouseMoved(move);
        KeyListener keys = view.getKeyListeners()[0];

        keys.keyPressed(key(view, KeyEvent.KEY_PRESSED, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT));
        MouseEvent replayed = mode.lastMoveEvent;
        // The replay copies the last move with time 100 + 1, the new shift modifier and the same
        // position.
        assertEquals(101, replayed.getWhen());
        assertEquals(InputEvent.SHIFT_DOWN_MASK, replayed.getModifiersEx());
        assertEquals(7, replayed.getX());
        // The state is unchanged now: another press replays nothing.
        keys.keyPressed(key(view, KeyEvent.KEY_PRESSED, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_A));
        assertSame(replayed, mode.lastMoveEvent);

        // Releasing the tracked key replays the move once more with no modifiers, ends the mode
        // and removes both listeners.
        keys.keyReleased(key(view, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_SPACE));
        assertEquals(0, mode.lastMoveEvent.getModifiersEx());
        assertFalse(mode.isActive());
        assertEquals(0, view.getKeyListeners().length);
        assertEquals(0, view.getMouseMotionListeners().length);
    }

    @Test
    public void ownerGlueMovesCanvasTracksItemsAndRestoresEdge() {
        NodeRealizer canvas = new NodeRealizer();
        canvas.setFrame(0, 0, 10, 10);
        ItemTracker tracker = new ItemTracker();
        OwnerContext owner = new OwnerContext(canvas, tracker);
        ItemCommand attach = owner.createAttachCommand(canvas);

        attach.redo();
        owner.createPointSetter().setX(40);
        owner.createPointSetter().setY(5);
        // After redo the setters move the canvas to (40, 5) and the tracker reports that frame;
        // undo then leaves the tracker with a negative width.
        assertEquals(new Rectangle2D.Double(40, 5, 10, 10), tracker.getBounds());
        attach.undo();
        assertTrue(tracker.getBounds().getWidth() < 0);

        EdgeRef edge = new EdgeRef();
        BaseRouteTask task = owner.createEdgeTask(edge);
        edge.setVisible(false);
        // Refresh makes the hidden edge visible again.
        task.refresh();
        assertTrue(edge.isVisible());

        // Without a tracker the glue only moves the canvas.
        OwnerContext bare = new OwnerContext(canvas, null);
        bare.createAttachCommand(canvas).redo();
        bare.createPointSetter().setX(1);
        assertEquals(1, canvas.getX(), 0);
    }
}

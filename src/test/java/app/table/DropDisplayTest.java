/*
 * Tests dragging a RouteItem onto a RouteView whose DropTarget is set up by
 * RoutingContext.install. The helpers fake AWT drag and drop events that accept only
 * DragHandler.ITEM_FLAVOR and whose transferable hands back the given item. The drop events also
 * write their dropComplete result into completed.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Needs a display: the JDK makes no DropTarget when headless. */
public class DropDisplayTest {
    /**
     * Used as both the drop action and the source actions of every fake event.
     */
    private static final int COPY = DnDConstants.ACTION_COPY;

    /**
     * Stays null until a drop event completes, then holds that drop's success flag.
     */
    private Boolean completed;

    private static Transferable carrying(RouteItem item) {
        // StringSelection only supplies a Transferable base; getTransferData returns the item
        // whatever flavor is asked, so a null item reads as null data.
        return new StringSelection("") {
            public Object getTransferData(DataFlavor flavor) {
                return item;
            }
        };
    }

    private static DropTargetDragEvent drag(DropTarget target, RouteItem item, int x, int y) {
        return new DropTargetDragEvent(target.getDropTargetContext(), new Point(x, y), COPY, COPY) {
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                // Compares by reference, so only that exact flavor constant is accepted.
                return flavor == DragHandler.ITEM_FLAVOR;
            }

            public Transferable getTransferable() {
                return carrying(item);
            }
        };
    }

    private DropTargetDropEvent drop(DropTarget target, RouteItem item, int x, int y) {
        return new DropTargetDropEvent(target.getDropTargetContext(), new Point(x, y), COPY, COPY) {
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return flavor == DragHandler.ITEM_FLAVOR;
            }

            public Transferable getTransferable() {
                return carrying(item);
            }

            public void dropComplete(boolean success) {
                completed = success;
            }
        };
    }

    @Test
    public void dropAddsCopyAtModelPointAndDisabledViewRefuses() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        RouteEngine graph = new RouteEngine();
        RouteView view = new RouteView(graph);
        // A view point maps to the model as (viewX, viewY) plus the view point divided by zoom, so
        // (60, 40) gives (100 + 30, -50 + 20).
        view.zoom = 2;
        view.viewX = 100;
        view.viewY = -50;
        RoutingContext context = new RoutingContext();
        context.snapping = true;
        context.install(view);
        DropTarget target = view.getDropTarget();
        RouteItem item = new RouteItem();
        item.setFrame(0, 0, 30, 20);

        // The preview copy follows the pointer: (60, 40) in the view is (130, -30) in the model.
        target.dragEnter(drag(target, item, 20, 20));
        target.dragOver(drag(target, item, 60, 40));
        assertEquals(1, view.drawables.size());
        // The preview is the item's 30 by 20 frame centred on (130, -30): 130 - 15 = 115 and -30 -
        // 10 = -40.
        assertEquals(new Rectangle(115, -40, 30, 20), view.drawables.get(0).getBounds());

        target.drop(drop(target, item, 60, 40));
        assertEquals(Boolean.TRUE, completed);
        // A completed drop removes the preview.
        assertTrue(view.drawables.isEmpty());
        assertEquals(1, graph.nodeCount());
        NodeRealizer added = graph.getRealizer(graph.nodes().current());
        // The graph gets a new RouteItem at the preview position, while the dragged item itself
        // stays at x 0.
        assertTrue(added instanceof RouteItem && added != item);
        assertEquals(115, added.getX(), 0);
        assertEquals(-40, added.getY(), 0);
        assertEquals(0, item.getX(), 0);

        // Without snapping the node is centred at the drop point; a disabled view takes none.
        context.snapping = false;
        target.drop(drop(target, item, 0, 0));
        assertEquals(2, graph.nodeCount());
        app.graph.NodeIterator nodes = graph.nodes();
        nodes.next();
        // Drop point (0, 0) maps to model (100, -50); centring the 30-wide frame gives x = 100 -
        // 15 = 85.
        assertEquals(85, graph.getRealizer(nodes.current()).getX(), 0);
        view.setEnabled(false);
        target.drop(drop(target, item, 10, 10));
        // The disabled view reports the drop as failed and adds no node.
        assertEquals(Boolean.FALSE, completed);
        assertEquals(2, graph.nodeCount());
    }

    @Test
    public void aDragWhoseItemCannotBeReadMovesNoEarlierPreview() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        List<Rectangle> repainted = new ArrayList<>();
        // Records each repaint region instead of painting, so the test can see whether a preview
        // was moved.
        RouteView view = new RouteView(new RouteEngine()) {
            public void repaint(long when, int x, int y, int width, int height) {
                repainted.add(new Rectangle(x, y, width, height));
            }
        };
        RoutingContext context = new RoutingContext();
        context.snapping = true;
        context.install(view);
        DropTarget target = view.getDropTarget();
        RouteItem item = new RouteItem();
        item.setFrame(0, 0, 30, 20);
        target.dragEnter(drag(target, item, 20, 20));
        target.dragOver(drag(target, item, 60, 40));
        target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
        // Cleared so that only repaints caused by the unreadable drag below are counted.
        repainted.clear();

        // A null item makes the transferable return null data; the test expects no repaint, so the
        // earlier preview is neither moved nor redrawn.
        target.dragEnter(drag(target, null, 20, 20));
        target.dragOver(drag(target, null, 90, 90));
        assertTrue(repainted.toString(), repainted.isEmpty());
    }
}

package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

/**
 * Finds the node item a drag carries: drags that offer {@link #ITEM_FLAVOR} carry a
 * {@link RouteItem}.
 */
class DragHandler {
    static final DataFlavor ITEM_FLAVOR = new DataFlavor(RouteItem.class, "Node item");

    /** The dragged item, or null if the drag carries none. */
    Object resolve(DropTargetDragEvent evt) {
        return accepts(evt) ? itemOf(evt.getTransferable()) : null;
    }

    boolean accepts(DropTargetDragEvent evt) {
        return evt.isDataFlavorSupported(ITEM_FLAVOR);
    }

    boolean acceptsDrop(DropTargetDropEvent evt) {
        return evt.isDataFlavorSupported(ITEM_FLAVOR);
    }

    /** The dropped item, or null if it cannot be read. */
    Object lookup(DropTargetDropEvent evt) {
        return itemOf(evt.getTransferable());
    }

    private static Object itemOf(Transferable data) {
        try {
            return data.getTransferData(ITEM_FLAVOR);
        } catch (UnsupportedFlavorException | IOException e) {
            return null;
        }
    }
}

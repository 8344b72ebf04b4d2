/*
 * Listens to write progress and, when a document starts, calls startDocument on each element
 * serializer of the shared handlers, in list order, so that per-document state is reset; every
 * other notification is ignored.
 */
package graphml.reader;

import app.graphml.io.output.Change;
import app.graphml.io.output.ChangeListener;
import java.util.Iterator;

/**
 * Tells the element serializers when a new document starts, so that what they write once per
 * document is written again.
 */
final class ContextHandler implements ChangeListener {

    private final GraphMLHandlers handlers;

    ContextHandler(GraphMLHandlers handlers) {
        this.handlers = handlers;
    }

    /**
     * Resetting here, before any item is written, is what makes EdgeDataSerializer write its key
     * definition and flag again with the first edge of each new document.
     */
    public void notifyStart(Change change) {
        for (Iterator it = GraphMLHandlers.getSerializers(handlers).iterator(); it.hasNext();) {
            ((ElementSerializer) it.next()).startDocument();
        }
    }

    public void notifyBegin(Change change) {
    }

    public void notifyMiddle(Change change) {
    }

    public void notifyData(Change change) {
    }

    public void notifyLeave(Change change) {
    }

    public void notifyFinish(Change change) {
    }

    public void notifyOpen(Change change) {
    }

    public void notifyNode(Change change) {
    }

    public void notifyBreak(Change change) {
    }

    public void notifyJump(Change change) {
    }

    public void notifyPort(Change change) {
    }

    public void notifyKey(Change change) {
    }

    public void notifyCancel(Change change) {
    }

    public void notifyIdle(Change change) {
    }

    public void notifyGraph(Change change) {
    }

    public void notifyHold(Change change) {
    }
}

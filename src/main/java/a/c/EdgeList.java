package a.c;

import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.ListCell;
import app.graph.NodeList;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class EdgeList extends NodeList {
    public EdgeList() {
    }

    /**
     * A list of the edges the cursor has left to give.
     */
    public EdgeList(EdgeCursor edges) {
        for (; edges.ok(); edges.next()) {
            add(edges.edge());
        }
    }

    /**
     * A fresh cursor over the edges as they are now.
     */
    public EdgeCursor edges() {
        ArrayList<EdgeRef> edges = new ArrayList<>();
        for (ListCell cell = firstCell(); cell != null; cell = cell.next()) {
            edges.add((EdgeRef) cell.getValue());
        }
        return new EdgeCursor(new EdgeIterator(edges.toArray(new EdgeRef[0])));
    }
}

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
        for (; edges.i(); edges.f()) {
            add(edges.c());
        }
    }

    /**
     * A fresh cursor over the edges as they are now.
     */
    public EdgeCursor d_3() {
        ArrayList<EdgeRef> edges = new ArrayList<>();
        for (ListCell cell = firstCell(); cell != null; cell = cell.next()) {
            edges.add((EdgeRef) cell.getValue());
        }
        return new EdgeCursor(new EdgeIterator(edges.toArray(new EdgeRef[0])));
    }
}

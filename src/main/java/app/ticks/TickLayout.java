package app.ticks;

import app.graph.Graph;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.layout.PlacementSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The label placements of the nodes of a layout graph. */
public class TickLayout {

    private final Graph graph;

    private final Map placements = new HashMap();

    public TickLayout(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /** Returns a fresh cursor over the nodes of the graph. */
    public NodeIterator getNodes() {
        return graph.nodes();
    }

    /** Returns the node's placements with their weights (entries of
     * {@link PlacementSet}), empty if none were set. */
    public Collection getPlacements(GraphNode node) {
        ArrayList list = new ArrayList();
        PlacementSet set = (PlacementSet)placements.get(node);
        if (set != null) {
            for (Iterator it = set.entries(); it.hasNext(); ) {
                list.add(it.next());
            }
        }
        return list;
    }

    /** Replaces the node's placements. */
    public void setPlacements(GraphNode node, PlacementSet set) {
        placements.put(node, set);
    }
}

package app.table;

import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graph.GraphView;
import app.graph.NodeIterator;
import app.imaging.model.GroupHierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view graph: every node carries a node realizer and every edge an edge item; the graph may hold
 * view properties and a group hierarchy.
 */
public class RouteEngine extends EdgeSet {
    private final Map<GraphNode, NodeRealizer> realizers = new HashMap<>();
    private final Map<app.graph.EdgeRef, EdgeRef> edgeRealizers = new HashMap<>();
    private ViewProperties viewProperties;
    private GroupHierarchy groupHierarchy;
    private final List<GraphView> views = new ArrayList<>();

    /**
     * Creates a node carrying a new plain node realizer.
     */
    public GraphNode createNode() {
        return nodeFor(new NodeRealizer());
    }

    public NodeRealizer getRealizer(GraphNode node) {
        return realizers.get(node);
    }

    /**
     * Lets the node carry the realizer, in place of the one it had.
     */
    public void setNodeRealizer(GraphNode node, NodeRealizer realizer) {
        NodeRealizer old = realizers.put(node, realizer);
        if (old != null && old != realizer) {
            old.node = null;
        }
        realizer.node = node;
    }

    /**
     * Creates an edge carrying a new plain edge item.
     */
    public app.graph.EdgeRef createEdge(GraphNode tail, GraphNode head) {
        app.graph.EdgeRef edge = super.createEdge(tail, head);
        setEdgeRealizer(edge, new EdgeRef());
        return edge;
    }

    public EdgeRef getEdgeRealizer(app.graph.EdgeRef edge) {
        return edgeRealizers.get(edge);
    }

    /**
     * Lets the edge carry the item, in place of the one it had.
     */
    public void setEdgeRealizer(app.graph.EdgeRef edge, EdgeRef realizer) {
        edgeRealizers.put(edge, realizer);
    }

    public void setViewProperties(ViewProperties viewProperties) {
        this.viewProperties = viewProperties;
    }

    /**
     * The group hierarchy, or null; see {@link GroupHierarchy#getInstance}.
     */
    public GroupHierarchy getGroupHierarchy() {
        return groupHierarchy;
    }

    public void setGroupHierarchy(GroupHierarchy groupHierarchy) {
        this.groupHierarchy = groupHierarchy;
    }

    /**
     * Creates a node carrying the given realizer.
     */
    public GraphNode nodeFor(NodeRealizer realizer) {
        GraphNode node = super.createNode();
        setNodeRealizer(node, realizer);
        return node;
    }

    /**
     * Removes every node and edge.
     */
    public void reset() {
        for (NodeIterator it = nodes(); it.hasNext(); it.next()) {
            removeNode(it.current());
        }
        realizers.clear();
        edgeRealizers.clear();
    }

    /**
     * Lets the view be brought up to date by {@link #refresh}.
     */
    public void addView(GraphView view) {
        views.add(view);
    }

    /**
     * Brings every view that shows this graph up to date.
     */
    public void refresh() {
        for (GraphView view : views) {
            view.updateView();
        }
    }
}

package graph.layout.ports;

import app.graph.EdgeIntMap;
import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.EdgeWeights;
import app.graph.Graph;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.layout.PortConstraint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree layout whose subclasses place one node at a time: {@link #layoutNodeSide} arranges the
 * subtrees of a node's children, which are already laid out, and the node's own box.
 * {@link #doLayout} runs it over a tree (or forest), children before parents.
 */
public abstract class LabelLayout implements NodeData {
    /** A flow flag; it reads false and is never set. */
    static boolean stop;

    /** The distance kept between boxes. */
    protected double spacing = 10;
    /** The graph being laid out, whose node sizes the boxes read. */
    protected Graph layout;
    /** The graph whose nodes are inside; nodes of other graphs are outside nodes. */
    protected EdgeSet graph;
    /** The layout record ({@link NodeInfo}) of each node. */
    protected Map<GraphNode, NodeInfo> nodeLayouts = new HashMap<>();
    /** The extra distance kept around each subtree. */
    protected double offset;
    /** The route made for each tree edge by {@link #createSegment}. */
    final Map<EdgeRef, LinkRouting> routings = new HashMap<>();
    private final Direction direction;

    protected LabelLayout(Direction direction) {
        this.direction = direction;
    }

    /** Places the node's box and the subtrees of its children; returns the node's box. */
    protected abstract LayoutNode layoutNodeSide(GraphNode node, byte defaultPosition);

    /** The position code (0 to 3) the node is laid out with. */
    protected abstract byte defaultPosition(GraphNode node);

    public Direction getDirection() {
        return this.direction;
    }

    /** The node's own box, within the frame of its subtree. */
    LayoutNode getBox(GraphNode node) {
        return new LayoutNode(this.layout, this.nodeLayouts.get(node), true);
    }

    /** The node's whole subtree, within the frame of its parent. */
    LayoutNode getNode(GraphNode node) {
        return new LayoutNode(this.layout, this.nodeLayouts.get(node));
    }

    /** A new route for the edge into the target subtree, kept for the edge. */
    LinkRouting createSegment(EdgeRef edge, LayoutNode target) {
        LinkRouting routing = new LinkRouting(target);
        this.routings.put(edge, routing);
        return routing;
    }

    /**
     * The node's port constraint, from the graph's data map under the key
     * {@code PortConstraint.class}; a constraint for any side when there is none.
     */
    PortConstraint getConstraint(GraphNode node) {
        EdgeIntMap constraints = this.layout.getDataMap(PortConstraint.class);
        Object constraint = constraints == null ? null : constraints.get(node);
        return constraint instanceof PortConstraint ? (PortConstraint) constraint : new PortConstraint(PortConstraint.ANY);
    }

    /** A new segment for the node's port edge, from its parent's box to the given box, kept with the node. */
    LinkSegment getLinkSegment(GraphNode node, LayoutNode box) {
        NodeInfo info = this.nodeLayouts.get(node);
        NodeInfo parent = this.nodeLayouts.get(node.firstInEdge().tail());
        info.segment = parent == null ? new LinkSegment() : new LinkSegment(getBox(parent.node), box);
        return info.segment;
    }

    /**
     * How the node's edges attach: the in-edge at the top middle, the out-edges spread along the
     * bottom by the node's position code.
     */
    protected LabelPlacement getPlacement(GraphNode node) {
        return new SideLabelPlacer((byte) 0, defaultPosition(node));
    }

    /**
     * Lays out the trees of the graph. The roots are the nodes without in-edges; each tree hangs
     * from its root by out-edges, and a node reached twice stays with its first parent. Each node
     * is placed by {@link #layoutNodeSide} after its children, the trees go side by side with their
     * tops at y = 0, and then every node's centre is set and its {@link #getPlacement placement}
     * sets the ends of its edges. When the graph has no map under
     * {@link LayoutConstants#NODE_VALUE_KEY}, one naming this layout for every node is added.
     */
    public void doLayout(Graph graph) {
        this.layout = graph;
        this.graph = graph;
        this.nodeLayouts.clear();
        this.routings.clear();
        if (graph.getDataMap(LayoutConstants.NODE_VALUE_KEY) == null) {
            EdgeWeights placers = graph.createEdgeMap();
            for (NodeIterator nodes = graph.nodes(); nodes.hasNext(); nodes.next()) {
                placers.set(nodes.current(), this);
            }
            graph.addDataMap(LayoutConstants.NODE_VALUE_KEY, placers);
        }
        // order lists every reached node after its parent: the roots first, then breadth first.
        List<NodeInfo> order = new ArrayList<>();
        for (NodeIterator nodes = graph.nodes(); nodes.hasNext(); nodes.next()) {
            NodeInfo info = new NodeInfo(nodes.current());
            this.nodeLayouts.put(info.node, info);
            if (info.node.inDegree() == 0) {
                info.reached = true;
                order.add(info);
            }
        }
        for (int i = 0; i < order.size(); i++) {
            NodeInfo info = order.get(i);
            for (EdgeIterator edges = info.node.outEdges(); edges.hasNext(); edges.next()) {
                NodeInfo child = this.nodeLayouts.get(edges.current().head());
                if (!child.reached) {
                    child.reached = true;
                    child.parent = info;
                    info.children.add(child);
                    order.add(child);
                }
            }
        }
        for (int i = order.size() - 1; i >= 0; i--) {
            GraphNode node = order.get(i).node;
            layoutNodeSide(node, defaultPosition(node));
        }
        double x = 0;
        for (NodeInfo info : order) {
            if (info.parent == null) {
                info.dx = x - info.minX;
                info.dy = -info.minY;
                x += info.maxX - info.minX + this.spacing;
                info.originX = info.dx;
                info.originY = info.dy;
            }
            else {
                info.originX = info.parent.originX + info.dx;
                info.originY = info.parent.originY + info.dy;
            }
            double width = graph.getWidth(info.node);
            double height = graph.getHeight(info.node);
            graph.setCenter(info.node, info.originX + info.x + width / 2, info.originY + info.y + height / 2);
        }
        for (NodeInfo info : order) {
            getPlacement(info.node).apply(graph, info.node);
        }
    }
}

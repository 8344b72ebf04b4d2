package graph.layout.ports;

import app.geom.Interval;
import app.graph.GraphNode;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout record of one tree node. Each subtree has its own frame: the node's box lies at
 * (x, y) in it, the subtree spans [minX, maxX] x [minY, maxY] in it, and the frame itself lies at
 * (dx, dy) in the frame of the parent. After a layout, (originX, originY) is the frame in graph
 * coordinates.
 */
class NodeInfo {
    final GraphNode node;
    final List<NodeInfo> children = new ArrayList<>();
    final PortList[] ports = {new PortList(), new PortList(), new PortList(), new PortList()};
    NodeInfo parent;
    boolean reached;
    boolean measured;
    double x;
    double y;
    double dx;
    double dy;
    double minX;
    double minY;
    double maxX;
    double maxY;
    double margin;
    double originX;
    double originY;
    Interval range;
    LinkSegment segment;

    NodeInfo(GraphNode node) {
        this.node = node;
    }
}

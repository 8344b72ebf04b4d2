/*
 * Assigns edge end points on a node's label box: the first incoming edge gets a target point on
 * one edge of the box, and outgoing edges get source points spread across it at half the box
 * height. The side and mode bytes fixed at construction choose the branch in each step. The box is
 * built from the node size and the factor of the node's direction.
 */
package graph.layout.ports;

import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.geom.Point2;
import app.graph.Graph;

class SideLabelPlacer implements LabelPlacement {
    /**
     * Side codes for the side field; code 3 alternates between codes 1 and 2 according to this
     * node's place among its parent's out edges.
     */
    static final byte NORTH = 0;
    static final byte EAST = 1;
    static final byte SOUTH = 2;
    static final byte WEST = 3;

    /**
     * Mode codes; any mode other than start and center spaces points evenly from one end, end mode
     * from the opposite end.
     */
    static final byte ALIGN_START = 0;
    static final byte ALIGN_MIDDLE = 1;
    static final byte ALIGN_END = 2;
    static final byte ALIGN_CENTER = 3;

    private final byte side;
    private final byte mode;

    SideLabelPlacer(byte side, byte mode) {
        this.side = side;
        this.mode = mode;
    }

    public void apply(Graph graph, GraphNode node) {
        // The direction comes from the node's data only when that data is a LabelLayout; otherwise
        // the default direction is used.
        NodeData data = (NodeData) graph.getDataMap(LayoutConstants.NODE_VALUE_KEY).get(node);
        Direction direction = Direction.DEFAULT;
        if (data instanceof LabelLayout) {
            LabelLayout layout = (LabelLayout) data;
            direction = layout.getDirection();
        }
        LabelBox box = new LabelBox(direction.getFactor(), graph.getNodeSize(node));

        if (node.inDegree() > 0) {
            this.placeAtSide(node, graph, box);
        }

        if (node.getDegree() > 0) {
            this.distributeLabels(node, graph, box);
        }

    }

    /**
     * Sets the target point of the first incoming edge only: code 1 puts it at half the box width,
     * code 2 at minus half, and any other code at minus half the box height on the vertical axis.
     */
    protected void placeAtSide(GraphNode node, Graph graph, LabelBox box) {
        boolean stop = LabelLayout.stop;
        EdgeRef edge = node.firstInEdge();
        byte side = this.side;
        if (3 == side) {
            // The side alternates with the position of this node among the source's out edges.
            GraphNode source = edge.tail();
            // cw flips once for every out edge of the source before this node's edge, so the first
            // child uses code 1, the second code 2, the third code 1 again.
            boolean cw = true;
            EdgeIterator outEdges = source.outEdges();
            while (outEdges.hasNext()) {
                EdgeRef firstEdge = outEdges.current();
                if (stop) {
                    cw = false;
                    break;
                }
                if (firstEdge.head() == node) {
                    break;
                }
                cw = !cw;
                outEdges.next();
                if (stop) {
                    break;
                }
            }
            side = (byte) (cw ? 1 : 2);
        }
        switch (side) {
            case 1:
                graph.setTargetPoint(edge, new Point2(box.getWidth() * 0.5, 0));
                if (!stop) {
                    return;
                }
            case 2:
                graph.setTargetPoint(edge, new Point2(-box.getWidth() * 0.5, 0));
                if (!stop) {
                    return;
                }
            default:
                graph.setTargetPoint(edge, new Point2(0, -box.getHeight() * 0.5));
        }
    }

    protected void distributeLabels(GraphNode node, Graph graph, LabelBox box) {
        boolean stop = LabelLayout.stop;
        // Start mode gives every out edge the same point, centred horizontally at half the box
        // height.
        if (ALIGN_START == this.mode) {
            Point2 point = new Point2(0, box.getHeight() * 0.5);
            EdgeIterator iter = node.outEdges();
            while (true) {
                if (!iter.hasNext()) {
                    return;
                }
                graph.setSourcePoint(iter.current(), point);
                iter.next();
                if (stop) {
                    break;
                }
            }
        }
        // Center mode splits the width into degree + 1 gaps and fills them from both ends inwards;
        // for width 40 and three edges the gap is 10, so the x values are -10, 10 and then 0.
        if (ALIGN_CENTER == this.mode) {
            int degree = node.outDegree();
            double width = box.getWidth();
            double left = -width * 0.5;
            double right = width * 0.5;
            double ex = width / (degree + 1);
            double y = box.getHeight() * 0.5;
            int count = 0;
            EdgeIterator iter = node.outEdges();
            while (true) {
                if (!iter.hasNext()) {
                    return;
                }
                // Even edges go in from the left end, odd ones from the right end.
                boolean placed = false;
                if (count % 2 == 0) {
                    double x = left + (count / 2 + 1) * ex;
                    graph.setSourcePoint(iter.current(), new Point2(x, y));
                    placed = !stop;
                }
                if (!placed) {
                    double x = right - ((count + 1) / 2) * ex;
                    graph.setSourcePoint(iter.current(), new Point2(x, y));
                }
                count++;
                iter.next();
                if (stop) {
                    break;
                }
            }
        }
        // Other modes step from one end by the same gap; for width 30 and two edges x is -5 then
        // 5, and end mode negates both start and step to give 5 then -5.
        int degree = node.outDegree();
        double width = box.getWidth();
        double left = -width * 0.5;
        double ex = width / (degree + 1);
        if (ALIGN_END == this.mode) {
            left *= -1;
            ex *= -1;
        }
        double y = box.getHeight() * 0.5;
        int count = 1;
        EdgeIterator iter = node.outEdges();
        while (iter.hasNext()) {
            double x = left + count * ex;
            graph.setSourcePoint(iter.current(), new Point2(x, y));

            count++;
            iter.next();
            if (stop) {
                break;
            }
        }
    }
}

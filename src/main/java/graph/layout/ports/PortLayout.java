/*
 * Lays out a node's out-neighbours against a shared border interval, places the node's own box on
 * its side, then routes every out edge through one common path and sets port flags on the node's
 * incoming link segment. The side, alignment and flipped fields steer each step of layoutNodeSide.
 * Alignment starts at -1, which turns the alignment offsets off until a value from 0 to 1 is set.
 * Neighbours and the box are finished before the edge path is built, because the path start reads
 * the box height.
 */
package graph.layout.ports;

import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.geom.Interval;
import app.geom.Point2;
import app.layout.PortConstraint;

public class PortLayout extends LabelLayout {

    /**
     * Where the node's own box goes once its neighbours are laid out; a node that LayoutConstants
     * reports as outside the graph uses Side.OUTSIDE instead.
     */
    private Side side;
    /**
     * Fraction across a neighbour's port bounds used to line it up; only values from 0 to 1 count,
     * so the default -1 disables alignment.
     */
    private double alignment;
    /**
     * When set, the box shifts by an extra spacing on top of its height, and the edge path starts
     * at the border value instead of half a box height below it.
     */
    private boolean flipped;

    public PortLayout() {
        this(Direction.DEFAULT);
    }

    public PortLayout(Direction direction) {
        this(direction, Side.DEFAULT);
    }

    public PortLayout(Direction direction, Side placement) {
        super(direction);
        this.side = placement;
        this.alignment = -1;
    }

    public Side getSide() {
        return this.side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public double getAlignment() {
        return this.alignment;
    }

    public void setAlignment(double alignment) {
        this.alignment = alignment;
    }

    /**
     * Always position 0, which in placePorts selects the branch that ends by setting anchor 1.
     */
    protected byte defaultPosition(GraphNode node) {
        return 0;
    }

    public boolean isFlipped() {
        return this.flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /**
     * Returns the node's box after laying out its out-neighbours; a node with no edges at all
     * skips straight to port placement.
     */
    @Override
    protected LayoutNode layoutNodeSide(GraphNode node, byte defaultPosition) {
        boolean stop = LabelLayout.stop;
        LayoutNode box = this.getBox(node);
        if (node.getDegree() == 0) {
            this.placePorts(node, defaultPosition, box);
            return box;
        }
        // The box is moved back by its own height, plus spacing when flipped, before any neighbour
        // is placed.
        if (this.flipped) {
            box.shift(-box.getHeight() - spacing);
            if (stop) {
                box.shift(-box.getHeight());
            }
        }
        else {
            box.shift(-box.getHeight());
        }
        // deltaY becomes the largest gap between a neighbour's aligned port point and its Y; for
        // alignment 0.5, port bounds x 10 and width 20, and Y 5 this is |10 + 10 - 5| = 15. It is
        // added to spacing to give the border's starting value.
        double deltaY = 0;
        if (isAlignmentValid()) {
            NodeIterator nodes = node.neighbors();
            while (nodes.hasNext()) {
                GraphNode current = nodes.current();
                LayoutNode neighbor = new LayoutNode(super.layout, this.nodeLayouts.get(current));
                NodeBounds clientArea = neighbor.getPortBounds();
                deltaY = Math.max(deltaY, Math.abs(clientArea.getX() + alignment * clientArea.getWidth() - neighbor.getY()));
                nodes.next();
                if (stop) {
                    break;
                }
            }
        }
        // occupied collects the extent taken by neighbours placed so far; border starts at deltaY
        // + spacing and is what each neighbour is moved against.
        Interval occupied = new Interval(-Double.MAX_VALUE, Double.MAX_VALUE, 0);
        Interval border = new Interval(-Double.MAX_VALUE, Double.MAX_VALUE, deltaY + spacing);
        LayoutNode start = null;
        LayoutNode end = null;
        LayoutNode finished;
        EdgeIterator nodeEdges = node.outEdges();
        while (true) {
            if (nodeEdges.hasNext()) {
                LayoutNode target = this.getNode(nodeEdges.current().head());
                finished = start;
                if (stop) {
                    break;
                }
                // start keeps the first neighbour and end the latest, both read at the end to set
                // the box range.
                if (start == null) {
                    start = target;
                }
                end = target;
                double height = 0;
                // height is how far the aligned port point sits from the neighbour's Y; moveTo
                // receives its negation, so with alignment off the neighbour moves by the border
                // alone.
                if (isAlignmentValid()) {
                    NodeBounds clientArea = target.getPortBounds();
                    height = clientArea.getWidth() * alignment + (clientArea.getX() - target.getY());
                }
                target.moveTo(border, -height);
                double middle = target.getCenterY();
                target.getPorts(3).setPosition(0, middle, target.getBottom());
                // A copy of occupied widened by spacing on both sides constrains this neighbour,
                // then occupied itself grows by the neighbour's middle and bottom before the
                // neighbour takes it as its bounds.
                Interval padded = occupied.copy(false, false);
                padded.extend(spacing, spacing, true);
                target.applyRange(padded, spacing);
                occupied.update(0, middle, target.getBottom());
                target.setBounds(occupied);
                target.finish();
                nodeEdges.next();
                if (!stop) {
                    continue;
                }
            }
            // With all neighbours placed, the box itself is positioned by the side field, or by
            // Side.OUTSIDE for a node outside the graph.
            if (LayoutConstants.isOutsideNode(node, graph)) {
                Side.OUTSIDE.place(box, super.offset, spacing);
                if (stop) {
                    side.place(box, super.offset, spacing);
                }
            }
            else {
                this.side.place(box, super.offset, spacing);
            }
            finished = box;
            break;
        }
        finished.finish();
        // border is reset with 0 in the slot that held deltaY + spacing, and its value then gives
        // the y of the shared path start: used as is when flipped, or less half the box height
        // otherwise.
        border.set(-Double.MAX_VALUE, Double.MAX_VALUE, 0);
        LayoutPath path;
        if (this.flipped) {
            path = new LayoutPath(new Point2(0, border.getValue()));
        }
        else {
            path = new LayoutPath(new Point2(0, border.getValue() - box.getBounds().getHeight() / 2.0));
        }
        // Every out edge gets its own segment to its neighbour but all share the one path object,
        // each with anchor 1 and tail 0.
        EdgeIterator iter = node.outEdges();
        while (true) {
            if (iter.hasNext()) {
                EdgeRef edge = iter.current();
                LayoutNode target = this.getNode(edge.head());
                LinkRouting routing = super.createSegment(edge, target);
                routing.addPath(path);
                routing.setAnchor(1);
                routing.setTail(0);
                routing.finishSegment();
                iter.next();
                if (stop) {
                    break;
                }
                continue;
            }
            // The offset is added to the box bounds only after all edge segments are built.
            box.addBounds(super.offset);
            break;
        }
        // Only when a neighbour exists, the box range is widened to span the first neighbour's
        // bottom through the last one's, with the first neighbour's centre Y as its value.
        if (start != null) {
            box.setRange(new Interval(Math.min(box.getLeft(), start.getBottom()), Math.max(box.getRight(), end.getBottom()), start.getCenterY()));
        }
        this.placePorts(node, defaultPosition, box);
        return box;
    }

    /**
     * True only for alignment in the closed range 0 to 1; values such as -1 or 1.5 switch all
     * alignment offsets off.
     */
    private boolean isAlignmentValid() {
        return (alignment >= 0) && (alignment <= 1);
    }

    /**
     * Sets flags on the node's incoming link segment from the given position and the constraint's
     * sides, then refreshes the box; a node with no in edge returns at once, without a refresh.
     */
    private void placePorts(GraphNode node, byte position, LayoutNode box) {
        boolean stop = LabelLayout.stop;
        if (node.firstInEdge() == null) {
            return;
        }
        PortConstraint constraint = this.getConstraint(node);
        LinkSegment layout = this.getLinkSegment(node, box);
        // A case only falls through to the next one while the stop flag is set.
        switch (position) {
            // Position 0: side 4 sets the start flag, side 2 the corner and endpoint flags, side 8
            // the endpoint flag, and any other side none, before the anchor is set to 1.
            case 0:
                switch (constraint.getSides()) {
                    default:
                        if (!stop) {
                            break;
                        }
                    case 4:
                        layout.setStart(0, true);
                        if (!stop) {
                            break;
                        }
                    case 2:
                        layout.setCorner(0, true);
                        layout.setEndpoint(0, true);
                        if (!stop) {
                            break;
                        }
                    case 8:
                        layout.setEndpoint(0, true);
                }
                layout.setAnchor(1);
                if (!stop) {
                    box.refresh();
                    return;
                }
            // Position 1 always sets middle flag 1, adds the same per-side flags as position 0,
            // and then sets the middle side to 1.
            case 1:
                switch (constraint.getSides()) {
                    default:
                        layout.setMiddle(1, true);
                        if (!stop) {
                            break;
                        }
                    case 4:
                        layout.setStart(0, true);
                        layout.setMiddle(1, true);
                        if (!stop) {
                            break;
                        }
                    case 2:
                        layout.setCorner(0, true);
                        layout.setEndpoint(0, true);
                        layout.setMiddle(1, true);
                        if (!stop) {
                            break;
                        }
                    case 8:
                        layout.setEndpoint(0, true);
                        layout.setMiddle(1, true);
                }
                layout.setMiddleSide(1);
                if (!stop) {
                    box.refresh();
                    return;
                }
            // Position 2 sets endpoint flag 1 for every side, adding middle flag 0 for sides 1 and
            // 4, start for 4 and corner for 2, then sets the turn to 1.
            case 2:
                switch (constraint.getSides()) {
                    case 1:
                        layout.setMiddle(0, true);
                        layout.setEndpoint(1, true);
                        if (!stop) {
                            break;
                        }
                    case 4:
                        layout.setStart(0, true);
                        layout.setMiddle(0, true);
                        layout.setEndpoint(1, true);
                        if (!stop) {
                            break;
                        }
                    case 2:
                        layout.setCorner(0, true);
                        layout.setEndpoint(1, true);
                        if (!stop) {
                            break;
                        }
                    default:
                        layout.setEndpoint(1, true);
                }
                layout.setTurn(1);
                if (!stop) {
                    box.refresh();
                    return;
                }
            // Position 3 sets middle 0 for side 1, start 0 and middle 1 for side 4, corner 0 for
            // side 2, and nothing extra otherwise; each branch sets tail 1 and refreshes before
            // returning.
            case 3:
                switch (constraint.getSides()) {
                    case 1:
                        layout.setMiddle(0, true);
                        if (!stop) {
                            layout.setTail(1);
                            box.refresh();
                            return;
                        }
                    case 4:
                        layout.setStart(0, true);
                        layout.setMiddle(1, true);
                        if (!stop) {
                            layout.setTail(1);
                            box.refresh();
                            return;
                        }
                    case 2:
                        layout.setCorner(0, true);
                        layout.setTail(1);
                        box.refresh();
                        return;
                    default:
                        layout.setTail(1);
                        box.refresh();
                        return;
                }
            // Any other position only refreshes the box.
            default:
                box.refresh();
        }
    }
}

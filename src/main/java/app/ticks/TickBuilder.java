package app.ticks;

import app.graph.EdgeIntMap;
import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.geom.Point2;
import app.layout.EdgeEntry;
import app.graph.Graph;
import app.layout.NodeBox;
import app.layout.Placement;
import app.layout.PlacementSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Creates candidate placements at tick positions for the nodes of a layout. */
class TickBuilder {

    /** True if ticks are spread symmetrically from the center of an interval. */
    private boolean useNice = true;
    
    /** Maximum number of ticks along a side. */
    private int maxTicks = 20;
    
    /** Number of candidate ticks per existing placement of a node. */
    private int density = 3;
    
    private final TickContext context;

    TickBuilder(TickContext context) {
        // Repeats the field initializer defaults.
        this.context = context;
        this.useNice = true;
        this.maxTicks = 20;
        this.density = 3;
    }

    /** Replaces the placements of every node. Fixed placements are kept; for a node
     * with several placements, candidate placements are added on the sides selected
     * by the masks of the other placements, or on all sides if the node has no
     * stored placements. */
    void distributeLabels(TickLayout tickLayout) {
        // The map may be null, in which case every node is treated as having no stored placements.
        EdgeIntMap storedSets = tickLayout.getGraph().getDataMap(PlacementSet.KEY);
        NodeIterator nodes = tickLayout.getNodes();
        while (nodes.hasNext()) {
            GraphNode tickNode = nodes.current();
            int count = tickLayout.getPlacements(nodes.current()).size();
            int activeMask = 0;
            PlacementSet placementSet = new PlacementSet();
            if (storedSets != null && storedSets.get(tickNode) != null) {
                PlacementSet stored = (PlacementSet)storedSets.get(tickNode);
                for (Iterator it = stored.entries(); it.hasNext(); ) {
                    EdgeEntry entry = (EdgeEntry)it.next();
                    Placement placement = entry.getPlacement();
                    boolean fixed = placement.isFixed();
                    // Fixed placements, and every stored placement of a node with at most one
                    // current placement, are copied with weight 1. The masks of the remaining
                    // placements pick the sides for candidates.
                    if (fixed || count <= 1) {
                        placementSet.addPlacement(placement, 1);
                    } else {
                        activeMask |= placement.getMask();
                    }
                }
            } else {
                // 0xff selects every side.
                activeMask = 0xff;
            }
            // Only nodes with several placements get candidates. For example, 4 placements at
            // density 3 ask for 12 ticks per side, which spreadTicks caps at maxTicks.
            if (count > 1) {
                addCandidatePositions(tickLayout.getGraph(), tickNode,
                        count * density, activeMask, placementSet);
            }
            // The set is always replaced. A node with at most one placement and no stored set ends
            // up with an empty set.
            tickLayout.setPlacements(tickNode, placementSet);
            nodes.next();
        }
    }

    /** Adds candidate placements at tick positions along every side of the node's
     * box whose mask matches activeMask, leaving room where the end segments of
     * the node's edges cross the side. */
    void addCandidatePositions(Graph graph, GraphNode node, int ticksPerSide,
            int activeMask, PlacementSet placementSet) {
        List edgeSegments = new ArrayList();
        EdgeRef edge = node.firstOutEdge();
        Segment segment = null;
        while (edge != null) {
            // Out edges pass true and in edges pass false. Edges with no end segment are skipped.
            segment = TickContext.endSegment(graph.getEdgeLayout(edge).getPath(), true);
            if (segment != null) {
                edgeSegments.add(TickContext.oriented(segment));
            }
            edge = edge.nextOutEdge();
        }
        edge = node.firstInEdge();
        while (edge != null) {
            segment = TickContext.endSegment(graph.getEdgeLayout(edge).getPath(), false);
            if (segment != null) {
                edgeSegments.add(TickContext.oriented(segment));
            }
            edge = edge.nextInEdge();
        }
        NodeBox nodeBox = graph.getBox(node);
        Point2 position = graph.getCenter(node);
        Segment[] boxes = TickContext.sides(nodeBox);
        for (int i = 0; i < boxes.length; i++) {
            // Relies on sideMasks()[i] describing boxes[i].
            if ((TickContext.sideMasks()[i] & activeMask) == 0) {
                continue;
            }
            Segment box = TickContext.oriented(boxes[i]);
            // A side whose start and end x coincide is vertical.
            boolean vertical = box.startX() == box.endX();
            double anchor = TickContext.coordinate(box.start(),
                    !vertical) - TickContext.coordinate(position, !vertical);
            double from = TickContext.clamp(TickContext.coordinate(box.start(),
                    vertical));
            double to = TickContext.clamp(TickContext.coordinate(box.end(),
                    vertical));
            // The slack grows with distance from the node position. For example, a side 100 long
            // gives padding 0.002, and a tick 50 away gets slack 0.2 + 0.1 = 0.3.
            double padding = 0.20 / (to - from);
            for (Iterator xIt = spreadTicks(ticksPerSide,
                    TickContext.valuesOf(box, edgeSegments), from, to, vertical).iterator(); xIt.hasNext(); ) {
                double exact = ((Double)xIt.next()).doubleValue();
                double slack = 0.2 + padding * Math.abs(exact - TickContext.coordinate(position, vertical));
                // The argument order swaps with orientation so the along-side offset and the
                // anchor each go to the axis that side uses.
                if (vertical) {
                    placementSet.addPlacement(Placement.create(exact - TickContext.coordinate(position, vertical),
                            anchor, TickContext.sideMasks()[i], slack), 1);
                } else {
                    placementSet.addPlacement(Placement.create(anchor,
                            exact - TickContext.coordinate(position, vertical), TickContext.sideMasks()[i], slack), 1);
                }
            }
        }
    }

    /** Distributes up to limit ticks between min and max, sharing them out among
     * the intervals left free around the exact values in proportion to the
     * number of tick positions each interval offers. */
    private ArrayList spreadTicks(int limit, double[] exact, double min, double max,
            boolean vertical) {
        // marks has exact.length + 1 entries. The last entry is the interval after the final exact
        // value, which the trailing computeTicks call fills.
        int[] marks = countPerInterval(exact, min, max, vertical);
        int markCount = 0;
        for (int i = 0; i < marks.length; i++) {
            markCount += marks[i];
        }
        // The tick count is capped by the positions available, by maxTicks and by limit.
        int tickCount = Math.min(markCount, Math.min(maxTicks, limit));
        ArrayList list = new ArrayList(tickCount);
        double leftFrom = min;
        // exact is expected in ascending order. An out-of-order value gives an interval with to <
        // from, which yields no ticks.
        for (int i = 0; markCount > 0 && i < exact.length; i++) {
            double value = exact[i];
            // Each share is rounded up. For example, 10 ticks with an interval holding 2 of 5
            // positions gives ceil(20/5) = 4, which useNice raises to 5.
            int share = (int)Math.ceil((double)(tickCount * marks[i]) / markCount);
            if (useNice && (share & 1) == 0) {
                // make odd number of slots for symmetrical distribution
                share++;
            }
            Collection ticks = computeTicks(share, leftFrom, value - context.getMinSpacing(), vertical);
            list.addAll(ticks);
            // The remaining ticks are reduced by what was actually produced. If earlier shares
            // rounded up use the budget, the trailing call gets 0 or less and adds nothing.
            tickCount -= ticks.size();
            markCount -= marks[i];
            leftFrom = value + context.getMinSpacing();
        }
        list.addAll(computeTicks(tickCount, leftFrom, max, vertical));
        return list;
    }

    /** Returns up to the given number of tick positions between from and to
     * as a list of doubles. */
    ArrayList computeTicks(int ticks, double from, double to, boolean vertical) {
        // Returns an empty list for a reversed range or a non-positive count.
        if (to < from || ticks <= 0) {
            return new ArrayList(1);
        }
        ArrayList list = new ArrayList(ticks);
        // distribute along scale using simple rounding to find tick positions
        if (context.isNiceScale()) {
            // Ticks align to this truncated scale end: the max for vertical sides, the min
            // otherwise.
            int zero = (int)(vertical ? TickContext.axis(context).scale().getMax()
                    : TickContext.axis(context).scale().getMin());
            double[] range = computeTickRange(from, to, vertical);
            double forwardSpan = range[0];
            double min = range[1];
            double max = range[2];
            if (max < min) {
                return list;
            }
            int count = countTicks(from, to, vertical);
            if (useNice) {
                // start with a tick near the center of the interval that is aligned
                // to the zero of the scale
                double middle = 0.5 * (from + to);
                double center = TickContext.nearestTick(middle, zero, context.getUnit(), min, max);
                // A NaN from nearestTick means no aligned tick exists, so the list stays empty.
                if (Double.isNaN(center)) {
                    return list;
                }
                list.add(new Double(center));
                // For example, 9 positions and 3 ticks give floor(4 / 1) = 4 spans per step, which
                // reaches both ends. forwardSpan is at least 1, so the loop below always moves
                // outward.
                double step = ticks == 1 ? forwardSpan : forwardSpan * Math.max(1.0, Math.floor(Math.floor(0.5 * (count - 1)) / Math.ceil(0.5 * (ticks - 1))));
                // Adds down-then-up pairs around the center, rounded to whole numbers. It stops
                // when the count is reached or when both sides leave [from, to].
                for (int i = 1;; i++) {
                    if (list.size() >= ticks) {
                        break;
                    }
                    double down = center - step * i;
                    if (from <= down) {
                        list.add(new Double(Math.floor(down + 0.5)));
                    }
                    double up = center + step * i;
                    if (up <= to && list.size() < ticks) {
                        list.add(new Double(Math.floor(up + 0.5)));
                    }
                    if (down < from && to < up) {
                        break;
                    }
                }
                return list;
            } else {
                // otherwise spread the ticks evenly from the first aligned position
                double step = ticks == 1 ? forwardSpan : forwardSpan * Math.max(1.0, Math.floor((double)(count - 1) / (ticks - 1)));
                for (double value = min; list.size() < ticks && value <= max; value += step) {
                    list.add(new Double(Math.floor(value + 0.5)));
                }
            }
            return list;
        }
        double start = TickContext.lowerBound(from), end = TickContext.upperBound(to);
        if (useNice) {
            double center = 0.5 * (start + end);
            list.add(new Double(TickContext.roundTick(center)));
            // The step is never below minSpacing. For example, a span of 100 with 5 ticks gives
            // 20.
            double step = Math.max(Math.floor((end - start) / ticks), context.getMinSpacing());
            // Adds ticks in pairs at equal distance above and below the center, up to half the
            // interval.
            for (double delta = step, half = 0.5 * (end - start); list.size() < ticks && delta <= half; delta += step) {
                list.add(new Double(TickContext.roundTick(center + delta)));
                if (list.size() < ticks) {
                    list.add(new Double(TickContext.roundTick(center - delta)));
                }
            }
            return list;
        }
        // For example, a span of 100 with 5 ticks gives step floor(100 / 4) = 25.
        double step = ticks == 1 ? context.getMinSpacing() : Math.max(Math.floor((end - start) / (ticks - 1)), context.getMinSpacing());
        double distance = (end - start) % step;
        // Shifting by half the rounded remainder centers the run of ticks in the interval.
        double shift = 0.5 * TickContext.roundTick(distance);
        for (double value = start + shift; list.size() < ticks && value <= end; value += step) {
            list.add(new Double(TickContext.roundTick(value)));
        }
        return list;
    }

    /** Returns an array with all values of interval counts. */
    int[] countPerInterval(double[] exact, double min, double max, boolean vertical) {
        // Each exact value excludes at least 1 on either side.
        double inc = Math.max(context.getMinSpacing(), 1.0);
        int[] marks = new int[exact.length + 1];
        double leftFrom = min;
        for (int i = 0; i < exact.length; i++) {
            double value = exact[i];
            marks[i] += countTicks(leftFrom, value - inc, vertical);
            leftFrom = value + inc;
        }
        marks[marks.length - 1] += countTicks(leftFrom, max, vertical);
        return marks;
    }

    /** Returns the number of tick positions available between start and end. */
    int countTicks(double start, double end, boolean vertical) {
        // A reversed range has no positions.
        if (end < start) {
            return 0;
        } else if (context.isNiceScale()) {
            double[] range = computeTickRange(start, end, vertical);
            double forward = range[0];
            double min = range[1];
            double max = range[2];
            if (max < min) {
                return 0;
            } else if (useNice) {
                double avg = 0.5 * (start + end);
                int level = (int)(vertical ? TickContext.axis(context).scale().getMax()
                        : TickContext.axis(context).scale().getMin());
                double center = TickContext.nearestTick(avg, level, context.getUnit(), min, max);
                if (Double.isNaN(center)) {
                    return 0;
                }
                // Counts the center plus the whole steps to each aligned end. For example, ends 0
                // and 20, center 10 and step 5 give 1 + 2 + 2 = 5.
                int below = (int)Math.floor((max - center) / forward);
                int above = (int)Math.floor((center - min) / forward);
                return 1 + below + above;
            } else {
                int below = (int)Math.floor((max - min) / forward);
                return 1 + below;
            }
        } else {
            if (useNice) {
                // The result is always odd. For example, a span of 25 with spacing 5 gives 1 + 2 *
                // 2 = 5.
                return 1 + 2 * (int)Math.floor(0.5 * (end - start) / context.getMinSpacing());
            } else {
                // For example, a span of 25 with spacing 5 gives 6.
                return 1 + (int)Math.floor((end - start) / context.getMinSpacing());
            }
        }
    }

    /** Returns the tick step and the first and last aligned tick position. */
    private double[] computeTickRange(double start, double end, boolean vertical) {
        double[] result = new double[3];
        int zero = (int)(vertical ? TickContext.axis(context).scale().getMax()
                : TickContext.axis(context).scale().getMin());
        double unit = context.getUnit();
        // The step is minSpacing rounded up to a multiple of unit, and at least 1. For example,
        // spacing 7 with unit 5 gives 10.
        double forward = Math.max(1.0, Math.ceil(context.getMinSpacing() / context.getUnit()) * context.getUnit());
        double min = TickContext.alignTick(start, zero, unit, true);
        double max = TickContext.alignTick(end, zero, unit, false);
        // The result order is step, then first aligned tick, then last aligned tick.
        result[0] = forward;
        result[1] = min;
        result[2] = max;
        return result;
    }

    /**
     * These static setters each return the value they just stored.
     */
    static boolean setUseNice(TickBuilder builder, boolean useNice) {
        builder.useNice = useNice;
        return useNice;
    }

    static int setMaxTicks(TickBuilder builder, int maxTicks) {
        builder.maxTicks = maxTicks;
        return maxTicks;
    }

    static int setDensity(TickBuilder builder, int density) {
        builder.density = density;
        return density;
    }
    
}

package graph.layout.ports;

import static org.junit.Assert.assertEquals;

import app.geom.Point2;
import app.graph.EdgeRef;
import app.graph.EdgeWeights;
import app.graph.Graph;
import app.graph.GraphNode;
import app.layout.PortConstraint;
import org.junit.Test;

public class PortLayoutTest {
    private final Graph graph = new Graph();
    private final GraphNode parent = node(60, 30);
    private final GraphNode first = node(40, 20);
    private final GraphNode second = node(40, 20);
    private final EdgeRef toFirst = graph.createEdge(parent, first);
    private final EdgeRef toSecond = graph.createEdge(parent, second);

    private GraphNode node(double width, double height) {
        GraphNode node = graph.createNode();
        graph.setSize(node, width, height);
        return node;
    }

    private void assertPoint(double x, double y, Point2 point) {
        assertEquals(x, point.getX(), 1e-9);
        assertEquals(y, point.getY(), 1e-9);
    }

    @Test
    public void stacksChildrenInEdgeOrderBelowTheCentredParent() {
        PortLayout layout = new PortLayout();
        layout.doLayout(graph);
        // spacing 10: the children sit 10 below the parent and 10 apart, the parent centred over them
        assertPoint(45, 15, graph.getCenter(parent));
        assertPoint(20, 50, graph.getCenter(first));
        assertPoint(70, 50, graph.getCenter(second));
        // the default placement: out-edges leave at the bottom middle, in-edges end at the top middle
        assertPoint(0, 15, graph.getSourcePoint(toFirst));
        assertPoint(0, 15, graph.getSourcePoint(toSecond));
        assertPoint(0, -10, graph.getTargetPoint(toSecond));
        // every out-edge got a route from the shared start, lifted by half the box height
        LinkRouting route = layout.routings.get(toSecond);
        assertPoint(0, -15, route.paths.get(0).points.get(0));
        assertEquals(1, route.anchor);
        assertEquals(0, route.tail);
        assertEquals(route.paths.get(0), layout.routings.get(toFirst).paths.get(0));
        // the route ends where the ports of the second child's subtree start: its left side, half height
        assertPoint(60, 20, route.end);
    }

    @Test
    public void flippedParentKeepsExtraSpacingAndStartsRoutesAtTheBorder() {
        PortLayout layout = new PortLayout(Direction.DEFAULT, Side.OUTSIDE);
        layout.setSide(Side.DEFAULT);
        layout.setFlipped(true);
        layout.doLayout(graph);
        assertPoint(45, 15, graph.getCenter(parent));
        assertPoint(20, 60, graph.getCenter(first));
        assertPoint(0, 0, layout.routings.get(toFirst).paths.get(0).points.get(0));
    }

    @Test
    public void alignmentOneLinesUpTheChildrensBottoms() {
        graph.setSize(second, 40, 40);
        PortLayout layout = new PortLayout();
        layout.setAlignment(1);
        layout.doLayout(graph);
        assertPoint(20, 70, graph.getCenter(first));
        assertPoint(70, 60, graph.getCenter(second));
    }

    @Test
    public void portFlagsFollowPositionAndConstraintSide() {
        EdgeWeights constraints = new EdgeWeights();
        constraints.set(first, new PortConstraint(PortConstraint.EAST));
        constraints.set(second, new PortConstraint(PortConstraint.SOUTH));
        graph.addDataMap(PortConstraint.class, constraints);
        PortLayout layout = new PortLayout();
        layout.doLayout(graph);
        // position 0, side 4: a start at end 0; anchor 1
        LinkSegment segment = layout.nodeLayouts.get(first).segment;
        assertEquals(1, segment.starts);
        assertEquals(0, segment.corners);
        assertEquals(1, segment.anchor);
        // position 0, side 2: a corner and an end point at end 0
        segment = layout.nodeLayouts.get(second).segment;
        assertEquals(0, segment.starts);
        assertEquals(1, segment.corners);
        assertEquals(1, segment.endpoints);

        PortLayout third = new PortLayout() {
            @Override
            protected byte defaultPosition(GraphNode node) {
                return 3;
            }
        };
        third.doLayout(graph);
        // position 3, side 2: a corner at end 0 and tail 1
        segment = third.nodeLayouts.get(second).segment;
        assertEquals(1, segment.corners);
        assertEquals(0, segment.endpoints);
        assertEquals(1, segment.tail);
        // the placement follows the position code: mode 3 spreads the out-edges from both ends
        assertPoint(-10, 15, graph.getSourcePoint(toFirst));
        assertPoint(10, 15, graph.getSourcePoint(toSecond));
    }
}

/*
 * Tests how SideLabelPlacer sets edge end points on a 60 by 20 node with three 40 by 10 children.
 * The second constructor argument is a mode that spreads out-edge sources along the node's bottom.
 * The first is a side that picks where each child's target point goes.
 */
package graph.layout.ports;

import static org.junit.Assert.assertEquals;

import app.geom.Point2;
import app.graph.EdgeRef;
import app.graph.EdgeWeights;
import app.graph.Graph;
import app.graph.GraphNode;
import org.junit.Test;

public class SideLabelPlacerTest {
    private final Graph graph = new Graph();
    private final GraphNode node = graph.createNode();
    private final EdgeRef[] edges = new EdgeRef[3];

    public SideLabelPlacerTest() {
        graph.setSize(node, 60, 20);
        for (int i = 0; i < edges.length; i++) {
            GraphNode child = graph.createNode();
            graph.setSize(child, 40, 10);
            edges[i] = graph.createEdge(node, child);
        }
        EdgeWeights placers = new EdgeWeights();
        // The node is given an empty NodeData under NODE_VALUE_KEY before any placer runs.
        placers.set(node, new NodeData() { });
        graph.addDataMap(LayoutConstants.NODE_VALUE_KEY, placers);
    }

    private void assertSourceXs(int mode, double... xs) {
        // Each call uses a new placer with side 0. Every source must sit at y = 10, half the
        // node's height of 20.
        new SideLabelPlacer((byte) 0, (byte) mode).apply(graph, node);
        for (int i = 0; i < xs.length; i++) {
            Point2 point = graph.getSourcePoint(edges[i]);
            assertEquals(xs[i], point.getX(), 1e-9);
            assertEquals(10, point.getY(), 1e-9);
        }
    }

    @Test
    public void spreadsOutEdgeSourcesByMode() {
        // width 60, degree 3: step 15
        assertSourceXs(0, 0, 0, 0);
        // Mode 1 orders the sources left to right, and mode 2 orders them right to left. Mode 3
        // fills the two outer slots before the middle.
        assertSourceXs(1, -15, 0, 15);
        assertSourceXs(3, -15, 15, 0);
        assertSourceXs(2, 15, 0, -15);
        // an in-edge takes no place among the out-edges
        graph.createEdge(graph.createNode(), node);
        assertSourceXs(1, -15, 0, 15);
        assertSourceXs(3, -15, 15, 0);
    }

    @Test
    public void sideThreeAlternatesTheTargetSideAmongSiblings() {
        // Side 3 applied to each child in turn alternates the targets between x = 20 and x = -20.
        // That is half of each child's width of 40, at y = 0.
        for (EdgeRef edge : edges) {
            new SideLabelPlacer((byte) 3, (byte) 0).apply(graph, edge.head());
        }
        assertEquals(20, graph.getTargetPoint(edges[0]).getX(), 1e-9);
        assertEquals(-20, graph.getTargetPoint(edges[1]).getX(), 1e-9);
        assertEquals(20, graph.getTargetPoint(edges[2]).getX(), 1e-9);
        assertEquals(0, graph.getTargetPoint(edges[2]).getY(), 1e-9);
        // Side 0 moves the target to the top middle, where y = -5 is half the child's height of
        // 10.
        new SideLabelPlacer((byte) 0, (byte) 0).apply(graph, edges[2].head());
        Point2 top = graph.getTargetPoint(edges[2]);
        assertEquals(0, top.getX(), 1e-9);
        assertEquals(-5, top.getY(), 1e-9);
    }
}

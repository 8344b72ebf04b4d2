package a.j.m;

import static org.junit.Assert.assertEquals;

import a.j.LayoutGraph;
import org.junit.Test;

public class ConstrainedLayererTest {
    @Test
    public void weightedSpansCyclesAndFreeNodes() {
        LayoutGraph graph = new LayoutGraph();
        a.c.Node u = graph.addNode();
        a.c.Node v = graph.addNode();
        a.c.Node x = graph.addNode();
        a.c.Node y = graph.addNode();
        a.c.Node free = graph.addNode();
        ConstraintSet constraints = ConstrainedLayerer.createConstraints(graph);
        // u and v on a cycle of distance 0 share a layer; x lies 2 below them.
        constraints.above(u, v, 0);
        constraints.below(u, v, 0);
        constraints.below(x, u, 2);
        // y at least 1 below v; the heavy span to x pulls it down next to x, not up under v.
        constraints.above(v, y, 1);
        constraints.above(y, x, 0, 10);
        ConstrainedLayerer layerer = new ConstrainedLayerer();
        layerer.setOptimal(true);
        a.c.NodeMap layers = graph.newNodeMap();
        a.c.EdgeList created = new a.c.EdgeList();
        assertEquals(3, layerer.assignLayers(graph, layers, created));
        assertEquals(0, layers.getInt(u));
        assertEquals(0, layers.getInt(v));
        assertEquals(2, layers.getInt(x));
        assertEquals(2, layers.getInt(y));
        assertEquals(0, layers.getInt(free));
        assertEquals(false, created.edges().ok());
        constraints.dispose();
        assertEquals(null, graph.getDataMap("a.j.m.af"));
    }
}

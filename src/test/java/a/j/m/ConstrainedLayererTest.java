package a.j.m;

import static org.junit.Assert.assertEquals;

import a.j.LayoutGraph;
import org.junit.Test;

public class ConstrainedLayererTest {
    @Test
    public void weightedSpansCyclesAndFreeNodes() {
        LayoutGraph graph = new LayoutGraph();
        a.c.Node u = graph.v();
        a.c.Node v = graph.v();
        a.c.Node x = graph.v();
        a.c.Node y = graph.v();
        a.c.Node free = graph.v();
        ConstraintSet constraints = ConstrainedLayerer.a(graph);
        // u and v on a cycle of distance 0 share a layer; x lies 2 below them.
        constraints.b(u, v, 0);
        constraints.a(u, v, 0);
        constraints.a(x, u, 2);
        // y at least 1 below v; the heavy span to x pulls it down next to x, not up under v.
        constraints.b(v, y, 1);
        constraints.b(y, x, 0, 10);
        ConstrainedLayerer layerer = new ConstrainedLayerer();
        layerer.a(true);
        a.c.NodeMap layers = graph.o();
        a.c.EdgeList created = new a.c.EdgeList();
        assertEquals(3, layerer.a(graph, layers, created));
        assertEquals(0, layers.getInt(u));
        assertEquals(0, layers.getInt(v));
        assertEquals(2, layers.getInt(x));
        assertEquals(2, layers.getInt(y));
        assertEquals(0, layers.getInt(free));
        assertEquals(false, created.d_3().i());
        constraints.b();
        assertEquals(null, graph.getDataMap("a.j.m.af"));
    }
}

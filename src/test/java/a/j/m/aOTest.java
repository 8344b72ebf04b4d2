package a.j.m;

import static org.junit.Assert.assertEquals;

import a.j.A;
import org.junit.Test;

public class aOTest {
    @Test
    public void weightedSpansCyclesAndFreeNodes() {
        A graph = new A();
        a.c.g u = graph.v();
        a.c.g v = graph.v();
        a.c.g x = graph.v();
        a.c.g y = graph.v();
        a.c.g free = graph.v();
        af constraints = aO.a(graph);
        // u and v on a cycle of distance 0 share a layer; x lies 2 below them.
        constraints.b(u, v, 0);
        constraints.a(u, v, 0);
        constraints.a(x, u, 2);
        // y at least 1 below v; the heavy span to x pulls it down next to x, not up under v.
        constraints.b(v, y, 1);
        constraints.b(y, x, 0, 10);
        aO layerer = new aO();
        layerer.a(true);
        a.c.p layers = graph.o();
        a.c.x created = new a.c.x();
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

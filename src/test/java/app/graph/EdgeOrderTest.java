package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EdgeOrderTest {

   @Test
   public void insertAndChangePlaceAfterTheReferenceAndRemovalRepacks() {
      EdgeSet g = new EdgeSet();
      GraphNode a = g.createNode(), b = g.createNode(), c = g.createNode();
      EdgeRef ab = g.createEdge(a, b), ac = g.createEdge(a, c);
      // createEdge appends; d = 0 puts the new edge right after the reference.
      EdgeRef ab2 = g.insertEdge(a, ab, b, null, 0, 0);
      assertSame(ab2, ab.nextOutEdge());
      assertSame(ac, ab2.nextOutEdge());
      assertSame(ab2, b.firstInEdge().nextInEdge());

      // ab becomes source(ca) -> target(ac), after ca among the out-edges and after ac among the
      // in-edges, and keeps its index.
      EdgeRef ca = g.createEdge(c, a);
      g.changeEdge(ab, ca, ac, 0, 0);
      assertEquals(0, ab.index());
      assertSame(c, ab.tail());
      assertSame(c, ab.head());
      assertSame(ab, ca.nextOutEdge());
      assertSame(ab, ac.nextInEdge());
      assertSame(ab2, a.firstOutEdge());
      assertSame(ab2, b.firstInEdge());

      // The cursor survives the removal of its edge; the last edge takes over the free index.
      EdgeIterator it = g.edges();
      g.removeEdge(it.current());
      it.next();
      assertSame(ac, it.current());
      assertEquals(0, ca.index());
      assertSame(ca, g.edgeArray()[0]);
      assertSame(ab2, g.lastEdge());
      assertNull(ca.nextOutEdge());
   }
}

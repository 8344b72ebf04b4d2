/*
 * Tests comparators that order edges in a hierarchic layout: comparators over key arrays, one that
 * averages port x positions, one that puts flagged edge ends first, and three combined orderings
 * in which one node acts as helper of another. Each test instance creates eight nodes, and each
 * test adds its own edges.
 */
package app.layout.hierarchic;

import static org.junit.Assert.assertEquals;

import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.EdgeWeights;
import app.graph.GraphNode;
import app.layout.PortConstraint;
import app.layout.PortSpec;
import app.util.FallbackOrdered;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

public class OrderingTest {
   private final EdgeSet graph = new EdgeSet();
   private final GraphNode[] n = new GraphNode[8];
   {
      for (int i = 0; i < n.length; i++) n[i] = graph.createNode();
   }

   @Test
   public void keyComparators() {
      EdgeRef e0 = graph.createEdge(n[0], n[1]), e1 = graph.createEdge(n[0], n[2]);
      EdgeRef e2 = graph.createEdge(n[0], n[3]), e3 = graph.createEdge(n[1], n[2]);
      EdgeOrderComparator order = new EdgeOrderComparator(new int[8], new byte[4], new int[] {2, 0, 0, 0}, new byte[4], new int[4]);
      assertEquals(-1, order.compare(e0, e1));
      assertEquals(0, order.compare(e1, e2));
      PriorityComparator priority = new PriorityComparator(new byte[] {3, -2, 1, 0});
      assertEquals(1, priority.compare(e1, e3));
      assertEquals(1, priority.compare(e0, e2));
      IntKeyComparator keys = new IntKeyComparator(new int[] {-3, 0, 5, 2});
      assertEquals(0, keys.compare(e0, e1));
      assertEquals(-1, keys.compare(e1, e3));
      assertEquals(1, keys.compare(e2, e3));
      // Node keys 2 and 1 put node 0 after node 1.
      assertEquals(1, new FloatKeyComparator(new float[] {2f, 1f}).compare(n[0], n[1]));
   }

   @Test
   public void edgeCollectionComparatorAveragesPortX() {
      EdgeRef e0 = graph.createEdge(n[0], n[1]), e1 = graph.createEdge(n[1], n[0]), e2 = graph.createEdge(n[0], n[0]);
      EdgeWeights specs = new EdgeWeights();
      specs.set(e0, List.of(new PortSpec(1, 10, 0), new PortSpec(1, 15, 0)));
      specs.set(e1, List.of(new PortSpec(1, 10, 0)));
      // Ports of e0 average (10 + 15) / 2 = 12.5 against 10 for e1, and the result 250 is the 2.5
      // difference times 100.
      assertEquals(250, new EdgeCollectionComparator(specs, null, (byte)0, 0).compare(e0, e1));
      // A comparator given in the second slot takes over, and its -1 is returned.
      assertEquals(-1, new EdgeCollectionComparator(specs, (a, b) -> -1, (byte)0, 0).compare(e0, e1));
   }

   @Test
   public void edgeSideComparatorPutsFlaggedEndsFirst() {
      EdgeRef out = graph.createEdge(n[0], n[1]), in = graph.createEdge(n[2], n[0]);
      LayoutData data = new LayoutData();
      DirectedConstraintEdge outData = new DirectedConstraintEdge(out, null, null, null, null, null);
      DirectedConstraintEdge inData = new DirectedConstraintEdge(in, null, null, null, null, null);
      outData.firstFlag = inData.firstFlag = Boolean.TRUE;
      data.setEdgeData(out, outData);
      data.setEdgeData(in, inData);
      // Compares at node 0, the source of out and the target of in.
      EdgeSideComparator atNode = new EdgeSideComparator(n[0], data, null);
      // the in-edge is read at its target end, whose flag is unset
      assertEquals(-1, atNode.compare(out, in));
      inData.secondFlag = Boolean.TRUE;
      // With both ends flagged the edges compare equal.
      assertEquals(0, atNode.compare(out, in));
   }

   /** s = 0 with edges to 3, 4; helper h = 1 with edges to 5, 6; t = 2 with an edge to 7. */
   @Test
   public void companionOrderings() {
      EdgeRef sa = graph.createEdge(n[0], n[3]), sb = graph.createEdge(n[0], n[4]);
      EdgeRef hc = graph.createEdge(n[1], n[5]), hd = graph.createEdge(n[1], n[6]), te = graph.createEdge(n[2], n[7]);
      int[] keys = {0, -1, 0, 0, 0, 0, 0, 0};
      Comparator nodeOrder = new FloatKeyComparator(new float[] {0, 1, 2, 3, 4, 5, 6, 7});
      // Keys that are all zero make every edge tie, so these slots never decide.
      Comparator none = new IntKeyComparator(new int[5]);
      LayoutData data = new LayoutData();
      for (EdgeRef e : List.of(sa, sb, hc, hd, te)) {
         // Every edge gets a port constraint built from byte 2.
         data.setEdgeData(e, new DirectedConstraintEdge(e, null, new PortConstraint((byte)2), null, null, null));
      }
      Comparator[] all = {new CompositeEdgeComparator(keys, nodeOrder, none, none),
         new ConstraintOrderComparator(keys, nodeOrder, nodeOrder, none, none, none, none),
         new SequenceOrderComparator(keys, nodeOrder, nodeOrder, new IntKeyComparator(new int[] {5, 2, 0, 0, 0}), none, none, none, data)};
      for (Comparator order : all) {
         // a helper's edge goes by its target against its companion's target
         assertEquals(1, order.compare(hc, sa));
         assertEquals(-1, order.compare(hd, te));
         assertEquals(-1, order.compare(sb, te));
      }
      // the edge index is the last key, after the fallback, which can be replaced
      assertEquals(-1, all[1].compare(sa, sb));
      ((FallbackOrdered)all[1]).setFallbackOrder((a, b) -> ((EdgeRef)b).index() - ((EdgeRef)a).index());
      assertEquals(1, all[1].compare(sa, sb));
      // both constrained at the same source: the edge order decides first
      assertEquals(1, all[2].compare(sa, sb));
      // two plain sources go by the source order given, not by the order of the targets
      Comparator reversed = new FloatKeyComparator(new float[] {7, 6, 5, 4, 3, 2, 1, 0});
      assertEquals(1, new ConstraintOrderComparator(keys, reversed, nodeOrder, none, none, none, none).compare(sb, te));
      assertEquals(1, new SequenceOrderComparator(keys, reversed, nodeOrder, none, none, none, none, data).compare(sb, te));
   }
}

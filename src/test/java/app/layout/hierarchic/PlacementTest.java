/*
 * Tests placement helpers of the hierarchic layout: a gap weight between bend nodes of two chains,
 * a separation cost between stacked boxes, port slots around a node, rerouting an edge to a proxy,
 * collecting group members, a caching sequence graph over a delegate, and the layer bounds
 * factories. The node helper registers layout data of the given type and a 20x20 box at the given
 * centre.
 */
package app.layout.hierarchic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.geom.Interval;
import app.geom.Point2;
import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.Graph;
import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.NodeList;
import app.layout.Margins;
import app.layout.PortConstraint;
import app.layout.hierarchic.model.LayerList;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class PlacementTest {
   private final Graph graph = new Graph();
   private final LayoutData data = new LayoutData();

   private GraphNode node(int type, double x, double y) {
      GraphNode node = graph.createNode();
      data.setNodeData(node, new NodeData(type));
      graph.setCenter(node, x, y);
      graph.setSize(node, 20, 20);
      return node;
   }

   private NodeData dataOf(GraphNode node) {
      return (NodeData)data.getNodeData(node);
   }

   @Test
   public void edgeWeightKeepsTheSmallerChainGap() {
      // s -> d1 -> t and s -> d2 -> t, with bend nodes d1, d2 side by side
      GraphNode s = node(0, 0, 0), d1 = node(1, 0, 0), d2 = node(1, 0, 0), t = node(0, 0, 0);
      // The source ends of the two chains sit at x 10 and 25, and only d2's target end is moved,
      // to x 4.
      graph.setSourcePoint(graph.createEdge(s, d1), new Point2(10, 0));
      graph.setSourcePoint(graph.createEdge(s, d2), new Point2(25, 0));
      graph.createEdge(d1, t);
      graph.setTargetPoint(graph.createEdge(d2, t), new Point2(4, 0));
      LayerList layers = new LayerList();
      layers.insert((byte)0, 0).addNode(s);
      layers.insert((byte)0, 1).addNode(d1);
      layers.get(1).addNode(d2);
      layers.insert((byte)0, 2).addNode(t);
      EdgeWeightCalculator weights = new EdgeWeightCalculator();
      weights.initialize(graph, layers, data);
      // source gap 15, target gap 4
      assertEquals(4, weights.getDistance(graph, layers.get(1), data, d1, d2), 0);
      // With the order swapped the result is -1.
      assertEquals(-1, weights.getDistance(graph, layers.get(1), data, d2, d1), 0);
      // Without a neighbour the distance is 0.
      assertEquals(0, weights.getDistance(graph, layers.get(1), data, d1, null), 0);
   }

   @Test
   public void separationCost() {
      // Boxes centred at y 0 and 40, each 20 high, leave a gap of 20 between y 10 and y 30.
      GraphNode above = node(0, 0, 0), below = node(0, 0, 40);
      SeparationCostCalculator cost = new SeparationCostCalculator();
      // With neither node given the cost is 0.
      assertEquals(0, cost.getDistance(graph, null, data, null, null), 0);
      dataOf(below).setSpacing(new NodeSpacing(7));
      dataOf(below).setBorderLine(3, new Interval(0, 20, -4));
      // With only the lower node given, its spacing of 7 is the cost.
      assertEquals(7, cost.getDistance(graph, null, data, null, below), 0);
      // border lines 30 below the upper box's top and 4 above the lower one's: gap 20 - 6
      dataOf(above).setBorderLine(1, new Interval(0, 20, 30));
      assertEquals(14, cost.getDistance(graph, null, data, above, below), 1e-9);
      // detailed: box outlines widened by the margins (bottom 3, top 2): 20 - 15
      cost.setStrict(true);
      dataOf(above).setMargins(new Margins(0, 0, 3, 0));
      dataOf(below).setMargins(new Margins(2, 0, 0, 0));
      dataOf(above).setBorderLine(1, null);
      dataOf(below).setBorderLine(3, null);
      assertEquals(5, cost.getDistance(graph, null, data, above, below), 1e-9);
      // lower box moved right: left of it the outline is its left port, 5 above its centre
      graph.setCenter(below, 30, 40);
      graph.setTargetPoint(graph.createEdge(above, below), new Point2(-10, -5));
      // The port lies at y 40 - 5 = 35, and the upper outline ends at 10 + 3 = 13.
      assertEquals(20 - (35 - 13), cost.getDistance(graph, null, data, above, below), 1e-9);
   }

   @Test
   public void sequenceSpacingSlots() {
      GraphNode n = node(0, 0, 0), other = node(0, 0, 0);
      EdgeRef low = graph.createEdge(n, other), north = graph.createEdge(n, other), in = graph.createEdge(other, n);
      graph.setSourcePoint(north, new Point2(5, -10));
      data.setEdgeData(low, new DirectedConstraintEdge(low, null, null, null, null, null));
      data.setEdgeData(north, new DirectedConstraintEdge(north, null, new PortConstraint((byte)1), null, null, null));
      data.setEdgeData(in, new DirectedConstraintEdge(in, null, null, null, null, null));
      // north-constrained: no lower slot, but as an additional edge an upper one
      dataOf(n).addAdditionalEdge(north);
      // Distance 10 is used to look for neighbouring slots.
      SequenceSpacing spacing = new SequenceSpacing(n, data, graph, 10, null);
      // Only low fills a lower slot.
      assertEquals(1, spacing.getLowerValues().length);
      assertFalse(spacing.getEntry(low).isUpper());
      // The north edge's slot sits at 5, the x of its source point (5,-10).
      assertEquals(5, spacing.getEntry(north).getPosition(), 0);
      SequenceEntry entry = spacing.getEntry(in);
      assertTrue(spacing.isFree(new PortPlacement(new SequenceEntry(n, true, 40, null), 0, 0)));
      // a listed slot is reported when a neighbour lies within the distance
      assertTrue(spacing.isFree(new PortPlacement(entry, 0, 0)));
      // The same slot is not free when the distance is 2 instead of 10.
      assertFalse(new SequenceSpacing(n, data, graph, 2, null).isFree(new PortPlacement(entry, 0, 0)));
   }

   @Test
   public void connectorAndCollectorAndCache() {
      GraphNode u = node(0, 0, 0), g = node(0, 0, 0), proxy = node(0, 0, 0);
      EdgeRef edge = graph.createEdge(u, g);
      LayoutState state = new LayoutState();
      // Rerouting edge u to g through proxy links proxy with g in the constraints and makes proxy
      // the edge's target.
      EdgeConnector.connectEdgeOf(new EdgeConnector(state, edge, proxy, g));
      assertTrue(state.constraints.contains(proxy) && state.constraints.isLinked(proxy, g));
      assertSame(proxy, state.constraints.targetOf(edge));
      try {
         // The edge no longer fits this node pair, and the RuntimeException message is checked by
         // its prefix.
         EdgeConnector.connectEdgeOf(new EdgeConnector(state, edge, u, proxy));
         fail();
      } catch (RuntimeException e) {
         assertTrue(e.getMessage().startsWith("Edge should contain endpoint"));
      }
      Set members = new HashSet();
      EdgeVisitor collector = new GroupNodeCollector(new LayoutFlags(), g, members);
      collector.visit(u, g);
      collector.visit(proxy, u);
      // Visiting (u, g) and (proxy, u) collects u and proxy, but not g.
      assertEquals(Set.of(u, proxy), members);
      // inner is an instance field, so it is initialized before this test runs.
      CachingSequenceGraph caching = new CachingSequenceGraph(inner);
      caching.addEdge(edge);
      // addEdge is passed to the delegate's list.
      assertSame(edge, inner.getFirstEdgeCell().getValue());
      // The max offset comes from the delegate: 9 on side 2.
      assertEquals(9, caching.getMaxOffset(2), 0);
      // The bounds cache is created once and then returned again.
      assertSame(caching.getBoundsCache(), caching.getBoundsCache());
   }

   /** A delegate that keeps its edges in a list and has a max offset of 9 on side 2. */
   private final SequenceGraph inner = new SequenceGraph() {
      // A NodeList serves as a plain edge list whose first cell the test reads.
      private final NodeList edges = new NodeList();

      public void addEdge(EdgeRef edge) {
         this.edges.add(edge);
      }

      public ListCell getFirstEdgeCell() {
         return this.edges.firstCell();
      }

      public double getMaxOffset(int side) {
         return side == 2 ? 9 : 0;
      }

      // The remaining queries return fixed null or zero values.
      public SequenceInfo getHeadInfo(int side) {
         return null;
      }

      public SequenceInfo getTailInfo(int side) {
         return null;
      }

      public SequenceInfo getInfo(int side) {
         return null;
      }

      public double getMinOffset(int side) {
         return 0;
      }

      public double getOffset(int side) {
         return 0;
      }

      public int getCount(int side) {
         return 0;
      }

      // Returns the test's graph field, the graph that holds the nodes.
      public EdgeSet getGraph() {
         return graph;
      }
   };

   @Test
   public void layerBoundsOrderValuesAndPackFlags() {
      LayerBounds bounds = LayerBounds.create("o", 30, 8, true, 3, false, 1, 2);
      assertEquals(1, bounds.getKind());
      // Width 30 gives halfWidth 15.
      assertEquals(15, bounds.halfWidth, 0);
      // The longer argument lists also set preferredSize, here 9, and kind, here 3.
      assertEquals(9, LayerBounds.create("o", 0, 1, false, 2, false, 0, 0, 0, 0, true, 9).preferredSize, 0);
      assertEquals(3, LayerBounds.create("o", 0, 1, false, 2, false, 0, 0, 0, 0, 4, 5, false, 0).kind);
   }
}

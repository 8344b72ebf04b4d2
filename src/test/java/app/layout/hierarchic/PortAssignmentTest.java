/*
 * Tests how EdgePortAssigner chooses ports for both ends of the single edge u to v. Each test goes
 * through assign, which stores fresh NodeData for both nodes and a DirectedConstraintEdge holding
 * the edge's candidate lists, then runs assignEdgePorts into a new PortRegistry. Results are read
 * from the registry's PortInfo for each end and from the source and target points the assigner
 * writes into the graph. JUnit builds a new instance per test, so every test starts from the same
 * two-node graph.
 */
package app.layout.hierarchic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.EdgeRef;
import app.graph.EdgeWeights;
import app.graph.Graph;
import app.graph.GraphNode;
import app.layout.NodePorts;
import app.layout.PortConstraint;
import app.layout.PortInfo;
import app.layout.PortSpec;
import java.util.List;
import org.junit.Test;

public class PortAssignmentTest {
   private final Graph graph = new Graph();
   private final GraphNode u = graph.createNode(), v = graph.createNode();
   private final EdgeRef edge = graph.createEdge(u, v);
   private final LayoutData data = new LayoutData();
   private final EdgePortAssigner assigner = new EdgePortAssigner((byte)0, 0);

   /**
    * Only v's node type varies; u is always type 0. A null list or a null nodePorts gives no
    * candidates from that side. Repeated calls in one test reuse the same edge and data object and
    * return a new registry each time.
    */
   private PortRegistry assign(int targetType, List sourcePorts, List targetPorts, EdgeWeights nodePorts) {
      data.setNodeData(u, new NodeData(0));
      data.setNodeData(v, new NodeData(targetType));
      data.setEdgeData(edge, new DirectedConstraintEdge(edge, null, null, sourcePorts, null, targetPorts));
      PortRegistry registry = new PortRegistry();
      assigner.assignEdgePorts(edge, graph, data, registry, nodePorts);
      return registry;
   }

   @Test
   public void assignsBothEndsFromTheEdgeCandidates() {
      // The source spec carries coordinates (3, 4) and comes back fixed, with y 4 on the graph's
      // source point, while the one-argument target spec comes back unfixed.
      PortRegistry registry = assign(0, List.of(new PortSpec(16, 3, 4)), List.of(new PortSpec(16)), null);
      PortInfo source = registry.getPort(edge, true), target = registry.getPort(edge, false);
      // 16 means south at the source and north at the target
      assertEquals(2, source.getDirection());
      assertTrue(source.isFixed());
      assertEquals(4, graph.getSourcePoint(edge).getY(), 0);
      assertEquals(1, target.getDirection());
      assertFalse(target.isFixed());
   }

   @Test
   public void relativeFlagsResolvePerEnd() {
      // Each row is {flag, direction at the source, direction at the target}: 16 and 32 give
      // opposite answers per end, 255 behaves as 16, and 64, 128 and 8 give the same direction at
      // both ends.
      int[][] table = {{16, 2, 1}, {32, 1, 2}, {255, 2, 1}, {64, 4, 4}, {128, 8, 8}, {8, 8, 8}};
      for (int[] row : table) {
         PortSpec spec = new PortSpec(row[0]);
         assertEquals(row[1], EdgePortAssigner.routePort(assigner, graph, edge, spec, true).getDirection());
         assertEquals(row[2], EdgePortAssigner.routePort(assigner, graph, edge, spec, false).getDirection());
      }
   }

   @Test
   public void nodeCandidatesRestrictAndGroupNodesAreSkipped() {
      EdgeWeights nodePorts = new EdgeWeights();
      // v offers a single candidate, direction 1 at offset (7, -5).
      nodePorts.set(v, new NodePorts(List.of(new PortSpec(1, 7, -5))));
      // the node offers no south port
      assertNull(assign(0, null, List.of(new PortSpec(2)), nodePorts).getPort(edge, false));
      // without own candidates the edge takes the node's first one; the unmapped source gets none
      PortRegistry registry = assign(0, null, null, nodePorts);
      assertEquals(1, registry.getPort(edge, false).getDirection());
      assertEquals(-5, graph.getTargetPoint(edge).getY(), 0);
      assertNull(registry.getPort(edge, true));
      // Type 15 on v yields no port even though the requested direction matches v's only
      // candidate.
      assertNull(assign(15, null, List.of(new PortSpec(1)), nodePorts).getPort(edge, false));
   }

   @Test
   public void relativeCandidatesMatchTheNodeCandidateOfTheirResolvedSide() {
      EdgeWeights nodePorts = new EdgeWeights();
      // Both nodes share one list, direction 1 at y -5 and direction 2 at y 5, so the y that ends
      // up on the graph shows which candidate matched.
      NodePorts northSouth = new NodePorts(List.of(new PortSpec(1, 0, -5), new PortSpec(2, 0, 5)));
      nodePorts.set(u, northSouth);
      nodePorts.set(v, northSouth);
      // 16 is south at the source and north at the target
      assign(0, List.of(new PortSpec(16)), List.of(new PortSpec(16)), nodePorts);
      assertEquals(5, graph.getSourcePoint(edge).getY(), 0);
      assertEquals(-5, graph.getTargetPoint(edge).getY(), 0);
      // Plain directions need no resolving: 1 picks y -5 at the source and 2 picks y 5 at the
      // target.
      assign(0, List.of(new PortSpec(1)), List.of(new PortSpec(2)), nodePorts);
      assertEquals(-5, graph.getSourcePoint(edge).getY(), 0);
      assertEquals(5, graph.getTargetPoint(edge).getY(), 0);
   }

   @Test
   public void reversedEdgeDataSwapsItsEnds() {
      PortConstraint north = new PortConstraint((byte)1), south = new PortConstraint((byte)2);
      List first = List.of(new PortSpec(1)), second = List.of(new PortSpec(2));
      DirectedConstraintEdge info = new DirectedConstraintEdge(edge, null, north, first, south, second, "g1", "g2");
      info.firstFlag = Boolean.TRUE;
      // With reversed set, each getter reads the opposite end: the second list and group value
      // become the source's, the first constraint becomes the target's, and firstFlag is reported
      // as the target flag.
      info.reversed = true;
      assertSame(second, info.getSourcePorts());
      assertSame(first, info.getTargetPorts());
      assertSame(north, info.getTargetConstraint());
      assertEquals("g2", info.getSourceGroupValue());
      assertEquals(Boolean.TRUE, info.getTargetFlag());
   }
}

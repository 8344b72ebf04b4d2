/*
 * Tests RankSolver, which gives each node an integer rank so that every edge's head rank minus
 * tail rank is at least its length, keeping the weighted sum of spans low. build creates the graph
 * and its rank, weight and length maps, assertRanks compares ranks by node index, and feasibleCost
 * checks the constraints and returns the cost. The solve methods return a level count, which the
 * tests expect to be the highest rank plus one.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graph.EdgeIntValues;
import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.GraphNode;

import org.junit.Test;

public class RankSolverTest {
   private EdgeSet graph;
   private GraphNode[] nodes;
   private EdgeIntValues rank, weight, length;

   /** Builds a graph of n nodes with edges {tail, head, weight, length}. */
   private void build(int n, int[]... edges) {
      graph = new EdgeSet();
      nodes = new GraphNode[n];
      for (int i = 0; i < n; i++) nodes[i] = graph.createNode();
      rank = new EdgeIntValues(new double[n]);
      weight = new EdgeIntValues(new double[edges.length]);
      length = new EdgeIntValues(new double[edges.length]);
      for (int[] e : edges) {
         EdgeRef edge = graph.createEdge(nodes[e[0]], nodes[e[1]]);
         weight.set(edge, e[2]);
         length.set(edge, e[3]);
      }
   }

   private void assertRanks(int... expected) {
      for (int i = 0; i < expected.length; i++) assertEquals("rank of " + i, expected[i], rank.getInt(nodes[i]));
   }

   private long feasibleCost() {
      long cost = 0;
      int smallest = Integer.MAX_VALUE;
      for (GraphNode node : nodes) smallest = Math.min(smallest, rank.getInt(node));
      // Ranks must be normalised so that the lowest is 0.
      assertEquals(0, smallest);
      for (EdgeRef e : graph.edgeArray()) {
         int span = rank.getInt(e.head()) - rank.getInt(e.tail());
         assertTrue("edge " + e.index() + " too short", span >= length.getInt(e));
         // The product is taken as a long because weights near Integer.MAX_VALUE / 2 times spans
         // of up to 5 overflow an int, as in the last test.
         cost += (long) weight.getInt(e) * span;
      }
      return cost;
   }

   @Test
   public void chainAndDefaultMaps() {
      build(3, new int[] {0, 1, 1, 1}, new int[] {1, 2, 1, 1});
      assertEquals(3, new RankSolver().solve(graph, rank, null, null));
      assertRanks(0, 1, 2);
   }

   @Test
   public void minimalLengthsPullNodesTogether() {
      // Edge 1 to 2 needs length 3, so with node 1 at 0, node 2 sits at 3 and node 0 at 2 gives
      // edge 0 to 2 a span of 1; the highest rank 3 makes 4 levels.
      build(3, new int[] {0, 2, 1, 1}, new int[] {1, 2, 1, 3});
      assertEquals(4, new RankSolver().solve(graph, rank, weight, length));
      assertRanks(2, 0, 3);
   }

   @Test
   public void weightsChooseTheOptimum() {
      // The path 0, 1, 2 needs ranks 0, 1, 3, which forces the weight-5 edge 0 to 2 to span 3, for
      // a cost of 1 + 2 + 15 = 18.
      build(3, new int[] {0, 1, 1, 1}, new int[] {1, 2, 1, 2}, new int[] {0, 2, 5, 1});
      assertEquals(4, new RankSolver().solve(graph, rank, weight, length));
      assertRanks(0, 1, 3);
      // a heavy long edge is shortened at the cost of the light ones
      build(4, new int[] {0, 1, 1, 1}, new int[] {1, 3, 1, 1}, new int[] {0, 2, 1, 1},
            new int[] {2, 3, 9, 1});
      new RankSolver().solve(graph, rank, weight, length);
      assertRanks(0, 1, 1, 2);
      // Every edge spans exactly 1 with ranks 0, 1, 1, 2, so the cost is 1 + 1 + 1 + 9.
      assertEquals(12, feasibleCost());
   }

   @Test
   public void usedUpTimeoutStillGivesAFeasibleRanking() {
      build(5, new int[] {0, 1, 1, 1}, new int[] {1, 2, 1, 1}, new int[] {2, 3, 1, 1},
            new int[] {0, 4, 7, 1}, new int[] {4, 3, 7, 2});
      // With a timeout of 0 the test checks only feasibility and the level count, not optimality.
      int levels = new RankSolver().solveWithTimeout(graph, rank, weight, length, 0);
      feasibleCost();
      int highest = 0;
      for (GraphNode node : nodes) highest = Math.max(highest, rank.getInt(node));
      assertEquals(highest + 1, levels);
   }

   @Test
   public void warmStartFromGivenRanksAndTree() {
      build(3, new int[] {0, 1, 1, 1}, new int[] {1, 2, 1, 2}, new int[] {0, 2, 5, 1});
      rank.set(nodes[0], 0);
      rank.set(nodes[1], 1);
      rank.set(nodes[2], 3);
      // One value per edge in creation order: 1 for 0 to 1 and 1 to 2, 0 for 0 to 2. The given
      // ranks already cost the optimal 18, so they come back unchanged.
      EdgeIntValues tree = new EdgeIntValues(new double[] {1, 1, 0});
      assertEquals(4, new RankSolver().solveWithInit(graph, rank, weight, length, tree, nodes[0], true));
      assertRanks(0, 1, 3);
      // a feasible but poor start is improved
      rank.set(nodes[1], 5);
      rank.set(nodes[2], 7);
      new RankSolver().solveWithInit(graph, rank, weight, length, null, nodes[1], true);
      assertRanks(0, 1, 3);
   }

   @Test
   public void weightsBeyondAnIntUseTwoWordCutValues() {
      int big = Integer.MAX_VALUE / 2;
      build(4, new int[] {0, 1, big, 1}, new int[] {1, 3, big + 1, 1}, new int[] {0, 2, big, 1},
            new int[] {2, 3, big, 4}, new int[] {0, 3, big, 1});
      new RankSolver().solve(graph, rank, weight, length);
      // Length 4 on edge 2 to 3 puts node 3 four ranks above node 2. Node 1 goes to 4 so that the
      // heavier edge 1 to 3 (weight big + 1) spans only 1, giving 4big + (big + 1) + big + 4big +
      // 5big.
      assertRanks(0, 4, 1, 5);
      assertEquals(15L * big + 1, feasibleCost());
   }
}

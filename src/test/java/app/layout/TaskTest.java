/*
 * Tests layout tasks: a filter that keeps marked nodes and resets the weights of the others,
 * replay of a seeded solver run on a second state, and two threads that each measure one closed
 * cycle of nodes through a shared scheduler.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graph.Graph;
import app.graph.GraphNode;
import app.layout.core.LayoutContext;
import app.layout.core.NodeData;
import java.util.HashMap;
import java.util.Random;
import org.junit.Test;

public class TaskTest {

  @Test
  public void excludeFilterKeepsTheMarkedNodes() {
    // Ten nodes, all centred at the origin.
    Graph g = MeshTest.graph(new double[20]);
    app.graph.EdgeIntValues marks = new app.graph.EdgeIntValues(new double[10]);
    final HashMap<GraphNode, double[]> data = new HashMap<>();
    // -1 records that setNodeCount was never called.
    final int[] count = {-1};
    for (app.graph.NodeIterator it = g.nodes(); it.hasNext(); it.next()) {
      final double[] d = {5, 5};
      data.put(it.current(), d);
      // Nodes 3 to 9 are marked with 1; nodes 0 to 2 stay 0.
      if (it.current().index() >= 3) {
        marks.set(it.current(), 1);
      }
    }
    LayoutContext context = new LayoutContext() {
      public Graph getGraph() {
        return g;
      }

      public NodeData getNodeData(final GraphNode node) {
        return new NodeData() {
          public void setWeight(double w) {
            data.get(node)[0] = w;
          }

          public void setStrength(double s) {
            data.get(node)[1] = s;
          }
        };
      }

      public void setNodeCount(int c) {
        count[0] = c;
      }
    };
    new ExcludeFilter("marks").apply(null, context);
    // Without a data map named marks, the filter changes nothing.
    assertEquals(-1, count[0]);
    g.addDataMap("marks", marks);
    new ExcludeFilter("marks").apply(null, context);
    // The count of 7 matches the seven marked nodes.
    assertEquals(7, count[0]);
    GraphNode[] all = new GraphNode[10];
    // HashMap keys have no order, so the nodes are put back by index first.
    data.keySet().forEach(n -> all[n.index()] = n);
    // Unmarked node 2 gets weight 1 and strength 0, while marked node 3 keeps its 5, 5.
    assertEquals("[1.0, 0.0]", java.util.Arrays.toString(data.get(all[2])));
    assertEquals("[5.0, 5.0]", java.util.Arrays.toString(data.get(all[3])));
  }

  @Test
  public void layoutTaskReplaysItsSeed() {
    // Both modes run, and the last Solver flag is true only in mode 1.
    for (int mode = 0; mode < 2; mode++) {
      Graph g = MeshTest.graph(0, 0, 1, 1, 3, 0, 2, 2.5, 9, 9);
      // Both states are taken before the first run writes its result to the graph.
      LayoutState first = new LayoutState(new Mesh(g, 0));
      LayoutState second = new LayoutState(new Mesh(g, 0));
      // The Random seeded with 3 belongs to the solver, so running the second state must reproduce
      // the energy exactly.
      LayoutTask task = new LayoutTask(new Solver(g, new Random(3), mode, mode == 1), first);
      task.run();
      double energy = task.getEnergy();
      assertTrue(energy > 0);
      assertEquals(first.energy.total(), energy, 0);
      task.setState(second);
      task.run();
      assertEquals(energy, task.getEnergy(), 0);
    }
  }

  @Test
  public void asyncTasksMeasureTheirCircuits() throws InterruptedException {
    // Nodes 0 to 3 form a unit square, node 4 sits at (0,3) and node 5 at (4,0).
    Graph g = MeshTest.graph(0, 0, 1, 0, 1, 1, 0, 1, 0, 3, 4, 0);
    GraphNode[] n = new GraphNode[6];
    for (app.graph.NodeIterator it = g.nodes(); it.hasNext(); it.next()) {
      n[it.current().index()] = it.current();
    }
    Scheduler scheduler = new Scheduler(g, new GraphNode[][] {{n[0], n[1], n[2], n[3]},
        {n[0], n[4], n[5]}});
    // Both threads share the scheduler and are joined before the lengths are read.
    Thread a = new Thread(new AsyncTask(scheduler, 2, false, 0));
    Thread b = new Thread(new AsyncTask(scheduler, 3, true, 1));
    a.start();
    b.start();
    a.join();
    b.join();
    // The square's perimeter is 4; the cycle 0-4-5 measures 3 + 5 + 4 = 12.
    assertEquals(4, scheduler.getLength(0), 1e-12);
    assertEquals(12, scheduler.getLength(1), 1e-12);
  }
}

/*
 * Tests the layout mesh built over graph nodes: planarization into a triangulation, handling of
 * collinear and duplicate centres, overlap forces that leave fixed nodes out, write-back of
 * positions, and the peak update of a single layout node. The helper places 4x2 nodes at the given
 * centres, and edges renders the mesh edges as sorted index pairs.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import app.graph.EdgeIntValues;
import app.graph.Graph;
import app.graph.GraphNode;
import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;

public class MeshTest {

  /**
   * Values come in x,y pairs, one node for each pair.
   */
  static Graph graph(double... xy) {
    Graph g = new Graph();
    for (int i = 0; i < xy.length; i += 2) {
      GraphNode n = g.createNode();
      g.setCenter(n, xy[i], xy[i + 1]);
      g.setSize(n, 4, 2);
    }
    return g;
  }

  static String edges(Mesh m) {
    TreeSet<String> set = new TreeSet<>();
    for (int i = 0; i < m.getEdgeCount(); i++) {
      int a = m.edgeAt(i).getFirst().getNode().index();
      int b = m.edgeAt(i).getSecond().getNode().index();
      // Each pair is written low-high and kept in a TreeSet, so the text depends neither on edge
      // direction nor on edge order.
      set.add(Math.min(a, b) + "-" + Math.max(a, b));
    }
    return set.toString();
  }

  @Test
  public void squareWithCentreIsTriangulated() {
    Graph g = graph(0, 0, 10, 0, 0, 10, 10, 10, 5, 5);
    Mesh m = new Mesh(g, 0);
    // Run twice: the second run needs the edge indices packed again after the removals.
    Planarizer.planarize(m);
    Planarizer.planarize(m);
    // 3n-3-h = 15-3-4 = 8: the four sides and the four spokes to the centre.
    assertEquals("[0-1, 0-2, 0-4, 1-3, 1-4, 2-3, 2-4, 3-4]", edges(m));
    // The edges live in the mesh only; the graph itself gets none.
    assertEquals(0, g.edgeCount());
  }

  @Test
  public void collinearPointsGiveAPathAndDuplicatesAreNudged() {
    // Nodes 0 to 3 sit at x 3, 0, 2, 1 on one line, so they join in x order as the path 1-3-2-0.
    Mesh line = new Mesh(graph(3, 0, 0, 0, 2, 0, 1, 0), 0);
    Planarizer.planarize(line);
    assertEquals("[0-2, 1-3, 2-3]", edges(line));

    Graph g = graph(5, 2, 5, 2, 0, 0);
    Mesh m = new Mesh(g, 0);
    Planarizer.planarize(m);
    // Nodes 0 and 1 share the centre (5,2); the mesh moves the second by 0.1 in y, while its graph
    // centre stays at 2.
    assertEquals(2.1, m.nodeAt(1).getY(), 1e-12);
    assertEquals(2, g.getCenter(m.nodeAt(1).getNode()).getY(), 0);
    assertEquals("[0-1, 0-2, 1-2]", edges(m));
  }

  @Test
  public void forcesAndWriteBackSpareFixedNodes() {
    Graph g = graph(0, 0, 3, 1, 20, 0, 21, 0);
    EdgeIntValues fixed = new EdgeIntValues(new double[] {0, 0, 1, 1});
    g.addDataMap(LayoutKeys.FIXED, fixed);
    Mesh m = new Mesh(g, 2);
    // The margin of 2 widens the 4x2 box to 6x4, and only the unmarked nodes 0 and 1 are free.
    assertEquals(6, m.nodeAt(0).getWidth(), 0);
    assertEquals(Arrays.asList(m.nodeAt(0), m.nodeAt(1)), m.getFreeNodes());
    m.addEdge(m.nodeAt(0), m.nodeAt(1));
    m.addEdge(m.nodeAt(2), m.nodeAt(3));
    // Boxes 6x4 at (0,0) and (3,1) overlap by min(6-3, 4-1) = 3; the fixed pair adds nothing.
    assertEquals(3, m.applyForces(), 1e-12);
    // A repeated call returns 3 again; the last force is stored per node, and fixed node 2 records
    // 0.
    assertEquals(3, m.applyForces(), 1e-12);
    assertEquals(3, m.nodeAt(0).getLastForce(), 1e-12);
    assertEquals(0, m.nodeAt(2).getLastForce(), 0);
    // With the edges reset no pair is left, so the force drops to 0.
    m.resetEdges();
    assertEquals(0, m.nodeAt(0).getEdgeCount());
    assertEquals(0, m.applyForces(), 0);

    m.nodeAt(1).setX(7);
    m.nodeAt(2).setX(50);
    // Only free nodes are written back: node 1 goes to x 7, while fixed node 2 keeps 20 despite
    // its mesh x of 50.
    m.writePositions();
    assertEquals(7, g.getCenter(m.nodeAt(1).getNode()).getX(), 0);
    assertEquals(20, g.getCenter(m.nodeAt(2).getNode()).getX(), 0);
  }

  @Test
  public void updatePeakMovesTheCachedPositionAndBox() {
    // Centre (1,0) with size 4x2 puts the box top at y -1; updatePeak(5) moves the centre y to 5
    // and the box top to 4.
    LayoutNode n = new LayoutNode(null, false, new app.geom.Point2(1, 0), 4, 2);
    assertEquals(0, n.getPosition().getY(), 0);
    assertEquals(-1, n.getBoundingBox().getY(), 0);
    n.updatePeak(5);
    assertEquals(5, n.getPosition().getY(), 0);
    assertEquals(4, n.getBoundingBox().getY(), 0);
  }
}

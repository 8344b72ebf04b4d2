/*
 * Builds a planar triangulation of a mesh's nodes inside the mesh's graph and copies it into the
 * mesh as edges. planarize sorts the nodes, separates nodes that share a position, then
 * findStartEdge inserts the nodes one by one as pairs of opposite directed edges, with nextMap
 * pairing each edge with its twin. fixFaces then flips edges that fail the in-circle test, and
 * planarize finally keeps one mesh edge per twin pair and removes every edge from the graph.
 * nextEdge and prevEdge walk around faces by combining the twin map with each node's out-edge
 * order.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Connects the nodes of a mesh by a planar triangulation.
 * Nodes are inserted in sorted order, building the external face;
 * afterwards, edges that fail the in-circle test are flipped.
 */
class Planarizer {

  /**
   * No instances.
   */
  private Planarizer() {}

  public static void planarize(Mesh mesh) {
    PositionComparator pc = new PositionComparator();

    LayoutNode[] nodes = mesh.getNodes();
    Arrays.sort(nodes, pc);
    double lastX = -Double.MAX_VALUE;
    double lastY = -Double.MAX_VALUE;
    for (int i = 0; i < nodes.length; i++) {
      LayoutNode ni = nodes[i];
      double x = ni.getX();
      double y = ni.getY();
      // A node at the same x as the previous one and not above it is moved 0.1 higher, so no two
      // points coincide; for example, (5, 3) after (5, 3) becomes (5, 3.1).
      if (lastX == x && y <= lastY) {
        ni.setY(y = lastY + 0.1);
      }
      lastX = x;
      lastY = y;
    }

    app.graph.Graph g = mesh.getGraph();
    app.graph.EdgeWeights nextMap = g.createEdgeMap();
    app.graph.EdgeRef e = findStartEdge(mesh, nodes, nextMap);

    if (e != null) {
      fixFaces(mesh, nextMap, e);
    }

    g.disposeEdgeMap(nextMap);

    mesh.resetEdges();
    app.graph.EdgeRef[] edges = g.edgeArray();
    for (int i = 0; i < edges.length; i++) {
      app.graph.EdgeRef ei = edges[i];
      // Every graph edge has a twin running the other way, so only the one whose tail index is
      // smaller becomes a mesh edge: of 2→7 and 7→2, only 2→7 is added.
      if (ei.tail().index() < ei.head().index()) {
        mesh.addEdge(mesh.nodeOf(ei.tail()), mesh.nodeOf(ei.head()));
      }
      g.removeEdge(ei);
    }
  }

  private static void fixFaces(Mesh mesh, app.graph.EdgeWeights nextMap,
  app.graph.EdgeRef e) {
    // With three or fewer nodes no edge is ever flipped.
    if (mesh.nodeCount() <= 3) {
      return;
    }
    app.graph.Graph g = mesh.getGraph();
    // Walking prevEdge from e back to e visits the external face; its edges are marked done so
    // they are never flipped.
    boolean[] done = new boolean[g.edgeCount()];
    for (app.graph.EdgeRef next = e;;) {
      int idx = next.index();
      done[idx] = true;
      next = prevEdge(next, nextMap);
      if (e == next) {
        break;
      }
    }
    ArrayList stack = new ArrayList(6 * g.nodeCount());
    for (app.graph.EdgeIterator ec = g.edges();
    ec.hasNext(); ec.next()) {
      stack.add(ec.current());
    }
    for (; !stack.isEmpty();) {
      app.graph.EdgeRef ei = (app.graph.EdgeRef)stack.remove(stack.size() - 1);
      app.graph.EdgeRef mi = (app.graph.EdgeRef)nextMap.get(ei);
      // An edge is skipped when it or its twin lies on the external face.
      if (done[ei.index()] || done[mi.index()]) {
        continue;
      }
      app.graph.EdgeRef ej = prevEdge(mi, nextMap);
      app.graph.EdgeRef ek = prevEdge(ei, nextMap);
      LayoutNode n1 = mesh.nodeOf(ej.tail());
      LayoutNode n2 = mesh.nodeOf(ej.head());
      LayoutNode n3 = mesh.nodeOf(ek.tail());
      LayoutNode n4 = mesh.nodeOf(ek.head());
      // The flip goes ahead only if both triangles around the edge are counterclockwise and the
      // in-circle sign is strictly positive; a zero sign keeps the edge.
      if (!isCounterClockwise(n4, n1, n2) ||
      !isCounterClockwise(n2, n3, n4) ||
      inCircleSign(n1, n2, n3, n4) <= 0) {
        continue;
      }
      app.graph.EdgeRef ml = prevEdge(ej, nextMap);
      app.graph.EdgeRef md = prevEdge(ek, nextMap);
      // The four surrounding edges go back on the stack because the flip can make them fail the
      // test.
      stack.add(ej);
      stack.add(ml);
      stack.add(ek);
      stack.add(md);
      // ei and its twin mi are rewired in place, so the pairings in nextMap need no update.
      g.changeEdge(ei, ml, ek, 0, 0);
      g.changeEdge(mi, md, ej, 0, 0);
    }
  }

  /**
   * Returns the sign of the in-circle determinant of the four nodes,
   * taken relative to the first node.
   */
  private static int inCircleSign(LayoutNode n1, LayoutNode n2,
  LayoutNode n3, LayoutNode n4) {
    double x1 = n1.getX();
    double y1 = n1.getY();
    double x2 = n2.getX() - x1;
    double y2 = n2.getY() - y1;
    double d2 = x2 * x2 + y2 * y2;
    double x3 = n3.getX() - x1;
    double y3 = n3.getY() - y1;
    double d3 = x3 * x3 + y3 * y3;
    double cx = y3 * d2 - y2 * d3;
    double cy = x2 * d3 - x3 * d2;
    double cd = y2 * x3 - x2 * y3;
    double x4 = n4.getX() - x1;
    double y4 = n4.getY() - y1;
    // Only the sign of this determinant of the translated points is used.
    double t = cx * x4 + cy * y4 + cd * (x4 * x4 + y4 * y4);
    return t != 0 ? t > 0 ? 1 : -1 : 0;
  }

  private static app.graph.EdgeRef findStartEdge(Mesh mesh,
  LayoutNode[] nodes,
  app.graph.EdgeWeights nextMap) {
    // With fewer than two nodes no edge is made and null is returned, so planarize skips fixFaces.
    if (nodes.length < 2) {
      return null;
    }
    app.graph.Graph g = mesh.getGraph();
    LayoutNode i1 = nodes[0];
    LayoutNode i2 = nodes[1];
    app.graph.EdgeRef e12 =
    g.createEdge(i1.getNode(), i2.getNode());
    app.graph.EdgeRef e21 =
    g.createEdge(i2.getNode(), i1.getNode());
    nextMap.set(e12, e21);
    nextMap.set(e21, e12);

    // building external face
    for (int i = 2; i < nodes.length; i++) {
      app.graph.EdgeRef first = i2.getNode().lastOutEdge();
      i2 = nodes[i];
      // skip the edges for which the new node lies inside
      for (;;) {
        // Starting from the previous node's last out-edge, the walk skips the hull edges that the
        // new node lies inside of.
        first = nextEdge(first, nextMap);
        if (!isInside(i2, first, mesh)) {
          break;
        }
      }
      // insert
      for (;;) {
        // Twin edges from the new node to each hull vertex are added while the new node is still
        // inside the preceding hull edge.
        app.graph.EdgeRef before = prevEdge(first, nextMap);
        app.graph.EdgeRef m1 =
        g.insertEdge(before.tail(),
        before, i2.getNode(), null, 0, 0);
        app.graph.EdgeRef m2 =
        g.createEdge(i2.getNode(),
        before.tail());
        nextMap.set(m1, m2);
        nextMap.set(m2, m1);
        first = before;
        if (!isInside(i2, first, mesh)) {
          break;
        }
      }
    }
    // The most recently created edge starts the face walk in fixFaces.
    return g.lastEdge();
  }

  private static app.graph.EdgeRef nextEdge(app.graph.EdgeRef e, app.graph.EdgeIntMap nextMap) {
    app.graph.EdgeRef last = e.nextOutEdge();
    // The out-edge list is treated as cyclic: with no next edge, the search wraps to the first
    // one.
    if (last == null) {
      last = e.tail().firstOutEdge();
    }
    return (app.graph.EdgeRef)nextMap.get(last);
  }

  private static app.graph.EdgeRef prevEdge(app.graph.EdgeRef e, app.graph.EdgeIntMap nextMap) {
    // The predecessor is found through e's twin: the out-edge just before the twin at the twin's
    // tail.
    app.graph.EdgeRef last = (app.graph.EdgeRef)nextMap.get(e);
    app.graph.EdgeRef b = last.prevOutEdge();
    // The search wraps to the last out-edge when e's twin is the first one.
    if (b == null) {
      b = last.tail().lastOutEdge();
    }
    return b;
  }

  private static boolean isCounterClockwise(LayoutNode n1,
  LayoutNode n2,
  LayoutNode n3) {
    return app.geom.GeomUtil.orientation(n1.getX(), n1.getY(),
    n2.getX(), n2.getY(), n3.getX(), n3.getY()) > 0;
  }

  private static boolean isInside(LayoutNode p, app.graph.EdgeRef e,
  Mesh mesh) {
    LayoutNode na = mesh.nodeOf(e.tail());
    LayoutNode nb = mesh.nodeOf(e.head());
    return app.geom.GeomUtil.orientation(p.getX(), p.getY(),
    na.getX(), na.getY(), nb.getX(), nb.getY()) > 0;
  }
}

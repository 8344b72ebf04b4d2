package app.layout;

import java.util.ArrayList;

/**
 * Container class for the vertices and edges of the graph used
 * during the layout process.
 */
class Mesh {

  /** The graph. */
  private final app.graph.Graph graph;

  /** The vertices. */
  private final LayoutNode[] nodes;

  /** The edges. */
  private ArrayList edges;

  /** The number of edges used. */
  private int edgeCount;

  /** The graph nodes. */
  private final app.graph.NodeList nodeSet;

  /** The free nodes. */
  private ArrayList freeNodes;

  /**
   * Constructs the <code>Mesh</code>.
   * @param graph the graph.
   * @param padding the node padding.
   */
  Mesh(app.graph.Graph graph, double padding) {
    this.graph = graph;
    edgeCount = 0;
    edges = new ArrayList(4 * graph.nodeCount());
    nodes = new LayoutNode[graph.nodeCount()];
    freeNodes = new ArrayList(graph.nodeCount());
    nodeSet = new app.graph.NodeList();
    app.graph.EdgeIntMap dp;
    dp = graph.getDataMap(LayoutKeys.FIXED);
    for (app.graph.NodeIterator nc = graph.nodes(); nc.hasNext(); nc.next()) {
      app.graph.GraphNode gn = nc.current();
      // Without a FIXED map every node is free.
      boolean fixed = dp != null && dp.getBool(gn);
      // The padding is added to both dimensions. For example, width 30 with padding 10 gives 40.
      LayoutNode node = new LayoutNode(gn, fixed, graph.getCenter(gn),
          graph.getWidth(gn) + padding, graph.getHeight(gn) + padding);
      if (!fixed) {
        freeNodes.add(node);
      }
      // The array is indexed by graph index, so nodeOf assumes indices run from 0 to nodeCount -
      // 1.
      nodes[gn.index()] = node;
      nodeSet.add(node);
    }
  }

  /**
   * Returns the input graph.
   * @return the input graph.
   */
  public app.graph.Graph getGraph() {
    return graph;
  }

  /**
   * Returns the position of the specified node.
   * Do not modify the returned point.
   * @param n the specified node.
   * @return the node position.
   */
  public app.geom.Point2 positionOf(app.graph.GraphNode n) {
    return nodeOf(n).getPosition();
  }

  /**
   * Returns the node associated with the specified graph node.
   * @param n the specified graph node.
   * @return the node.
   */
  public LayoutNode nodeOf(app.graph.GraphNode n) {
    return nodeAt(n.index());
  }

  /**
   * Returns the node at the specified index.
   * @param index an index.
   * @return the node at that index.
   */
  public LayoutNode nodeAt(int index) {
    return nodes[index];
  }

  /**
   * Returns all nodes of this mesh.
   * @return an array containing all nodes.
   */
  public LayoutNode[] getNodes() {
    // This returns a copy, so a caller may reorder it without disturbing the nodeAt indices.
    LayoutNode[] res = new LayoutNode[nodes.length];
    System.arraycopy(nodes, 0, res, 0, nodes.length);
    return res;
  }

  /**
   * Applies the forces to update the node positions.
   * @return the mechanical energy.
   */
  public double applyForces() {
    double K = 0;
    int i = 0;
    for (; i < nodes.length; i++) {
      // Committing first moves the previous sum into lastForce and restarts accumulation from
      // zero.
      nodes[i].commitForce();
    }
    for (i = 0; i < edgeCount; i++) {
      LayoutEdge edge = (LayoutEdge) edges.get(i);
      LayoutNode na = edge.getFirst();
      LayoutNode nb = edge.getSecond();
      // An edge between two fixed nodes adds neither force nor energy.
      if (na.isFixed() && nb.isFixed()) {
        continue;
      }
      double f = edge.getForce();
      na.addForce(f);
      nb.addForce(f);
      // Both endpoints receive f, but the energy counts each edge once.
      K += f;
    }
    return K;
  }

  /**
   * Returns an edge.
   * @param index the index.
   * @return the edge at that index.
   */
  public LayoutEdge edgeAt(int index) {
    return (LayoutEdge) edges.get(index);
  }

  /**
   * Returns the number of nodes.
   * @return the number of nodes.
   */
  public int nodeCount() {
    return nodes.length;
  }

  /**
   * Returns the number of edges.
   * @return the number of edges.
   */
  public int getEdgeCount() {
    return edgeCount;
  }

  /**
   * Returns a list of free nodes.
   * @return a list of nodes.
   */
  public ArrayList getFreeNodes() {
    return freeNodes;
  }

  /**
   * Returns the list of graph nodes.
   * @return the list of graph nodes.
   */
  public app.graph.NodeList getNodeSet() {
    return nodeSet;
  }

  /**
   * Adds an edge.
   * @param a the first node.
   * @param b the second node.
   */
  public LayoutEdge addEdge(LayoutNode a, LayoutNode b) {
    LayoutEdge edge;
    // Edge objects past edgeCount are left over from before resetEdges and are reused here, so the
    // list only grows.
    if (edgeCount < edges.size()) {
      edge = (LayoutEdge) edges.get(edgeCount);
      edge.setFirst(a);
      edge.setSecond(b);
    } else {
      edge = new LayoutEdge(a, b);
      edges.add(edge);
    }
    edgeCount++;
    // The node's edge list and edgeCount have to be reset together, as resetEdges does.
    a.addEdge(edge);
    b.addEdge(edge);
    return edge;
  }

  /**
   * Writes the position of all free nodes back to the graph.
   */
  public void writePositions() {
    int i = 0;
    // Only free nodes are written back; fixed nodes keep their graph position.
    for (; i < freeNodes.size(); i++) {
      LayoutNode n = (LayoutNode) freeNodes.get(i);
      graph.setCenter(n.getNode(), n.getX(), n.getY());
    }
  }

  /**
   * Removes all edges from this <code>Mesh</code>.
   */
  public void resetEdges() {
    // The LayoutEdge objects stay in the list for reuse by addEdge.
    edgeCount = 0;
    int i = 0;
    for (; i < nodes.length; i++) {
      nodes[i].clearEdges();
    }
  }
}

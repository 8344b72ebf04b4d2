package a.j;

import a.c.NodeCursor;
import a.c.EdgeMap;
import a.c.EdgeCursor;
import a.c.DataProvider;
import app.graph.EdgeIntMap;
import app.graph.EdgeRef;
import app.graph.Graph;
import app.graph.GraphNode;

import java.util.Comparator;

/**
 * The layout graph under the names the compaction code uses. Its nodes are {@link a.c.Node} and its
 * edges {@link a.c.Edge} objects.
 */
public class LayoutGraph extends Graph implements a.c.IndexedGraph {

    protected GraphNode newNode(int index) {
        return new a.c.Node(this, index);
    }

    protected EdgeRef newEdge(int index, GraphNode tail, GraphNode head) {
        return new a.c.Edge(index, tail, head);
    }

    public int q() {
        return nodeCount();
    }

    /**
     * The number of edges.
     */
    public int f() {
        return edgeCount();
    }

    /**
     * The data provider registered under the key, or null.
     */
    public DataProvider a(Object key) {
        EdgeIntMap map = getDataMap(key);
        return map == null || map instanceof DataProvider ? (DataProvider) map : new Provider(map);
    }

    /**
     * Registers the provider under the key, replacing any other. A provider handed out by
     * {@link #a(Object)} puts back the map it stands for.
     */
    public void a(Object key, DataProvider provider) {
        addDataMap(key, provider instanceof Provider ? ((Provider) provider).map : provider);
    }

    /**
     * Drops the provider registered under the key.
     */
    public void c_4(Object key) {
        removeDataMap(key);
    }

    /**
     * A new map of values per node.
     */
    public a.c.NodeMap o() {
        return new a.c.NodeMap();
    }

    /**
     * A new map of values per edge.
     */
    public EdgeMap z() {
        return new EdgeMap();
    }

    /**
     * Frees a map made by {@link #o()}.
     */
    public void a(a.c.NodeMap map) {
        disposeEdgeMap(map);
    }

    /**
     * Frees a map made by {@link #z()}.
     */
    public void a(EdgeMap map) {
        disposeEdgeMap(map);
    }

    /**
     * Reorders the node sequence by the comparator.
     */
    public void a(Comparator order) {
        sortNodes(order);
    }

    /**
     * A fresh cursor over the nodes.
     */
    public NodeCursor s() {
        return new NodeCursor(nodes());
    }

    /**
     * A fresh cursor over the edges.
     */
    public EdgeCursor b_5() {
        return new EdgeCursor(edges());
    }

    /**
     * All nodes in index order.
     */
    public a.c.Node[] A() {
        a.c.Node[] nodes = new a.c.Node[nodeCount()];
        NodeCursor cursor = s();
        for (int i = 0; cursor.i(); cursor.f()) {
            nodes[i++] = cursor.a_5();
        }
        return nodes;
    }

    /**
     * Creates a node.
     */
    public a.c.Node v() {
        return (a.c.Node) createNode();
    }

    /**
     * Removes the node and its edges.
     */
    public void c(a.c.Node node) {
        removeNode(node);
    }

    /**
     * Removes the edge.
     */
    public void d(a.c.Edge edge) {
        removeEdge(edge);
    }

    /**
     * Sets the node's width and height.
     */
    public void b(a.c.Node node, double width, double height) {
        setSize(node, width, height);
    }

    /**
     * Hands out a provider registered through the readable graph interface as an {@link DataProvider}.
     */
    private static final class Provider implements DataProvider {
        private final EdgeIntMap map;

        Provider(EdgeIntMap map) {
            this.map = map;
        }

        public Object get(Object key) {
            return map.get(key);
        }

        public double getDouble(Object key) {
            return map.getDouble(key);
        }

        public int getInt(Object key) {
            return map.getInt(key);
        }

        public boolean getBool(Object key) {
            return map.getBool(key);
        }
    }
}

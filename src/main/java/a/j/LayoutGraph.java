package a.j;

import a.c.DataProvider;
import a.c.EdgeCursor;
import a.c.EdgeMap;
import a.c.NodeCursor;
import app.graph.EdgeIntMap;
import app.graph.EdgeRef;
import app.graph.Graph;
import app.graph.GraphNode;

/**
 * The layout graph of the compaction step. Its nodes are {@link a.c.Node} and its edges
 * {@link a.c.Edge} objects.
 */
public class LayoutGraph extends Graph implements a.c.IndexedGraph {

    protected GraphNode newNode(int index) {
        return new a.c.Node(this, index);
    }

    protected EdgeRef newEdge(int index, GraphNode tail, GraphNode head) {
        return new a.c.Edge(index, tail, head);
    }

    /**
     * The data provider registered under the key, or null.
     */
    public DataProvider provider(Object key) {
        EdgeIntMap map = getDataMap(key);
        return map == null || map instanceof DataProvider ? (DataProvider) map : new Provider(map);
    }

    /**
     * Registers the provider under the key, replacing any other. A provider handed out by
     * {@link #provider(Object)} puts back the map it stands for.
     */
    public void setProvider(Object key, DataProvider provider) {
        addDataMap(key, provider instanceof Provider ? ((Provider) provider).map : provider);
    }

    /**
     * Drops the provider registered under the key.
     */
    public void removeProvider(Object key) {
        removeDataMap(key);
    }

    /**
     * A new map of values per node.
     */
    public a.c.NodeMap newNodeMap() {
        return new a.c.NodeMap();
    }

    /**
     * A new map of values per edge.
     */
    public EdgeMap newEdgeMap() {
        return new EdgeMap();
    }

    /**
     * Frees a map made by {@link #newNodeMap()}.
     */
    public void dispose(a.c.NodeMap map) {
        disposeEdgeMap(map);
    }

    /**
     * Frees a map made by {@link #newEdgeMap()}.
     */
    public void dispose(EdgeMap map) {
        disposeEdgeMap(map);
    }

    /**
     * A fresh cursor over the nodes.
     */
    public NodeCursor nodeCursor() {
        return new NodeCursor(nodes());
    }

    /**
     * A fresh cursor over the edges.
     */
    public EdgeCursor edgeCursor() {
        return new EdgeCursor(edges());
    }

    /**
     * All nodes in index order.
     */
    public a.c.Node[] nodeArray() {
        a.c.Node[] nodes = new a.c.Node[nodeCount()];
        NodeCursor cursor = nodeCursor();
        for (int i = 0; cursor.ok(); cursor.next()) {
            nodes[i++] = cursor.node();
        }
        return nodes;
    }

    /**
     * Creates a node.
     */
    public a.c.Node addNode() {
        return (a.c.Node) createNode();
    }

    /**
     * Hands out a provider registered through the readable graph interface as a
     * {@link DataProvider}.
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

package a.j;

import a.c.C;
import a.c.F;
import a.c.J;
import a.c.N;
import app.graph.EdgeIntMap;
import app.graph.EdgeRef;
import app.graph.Graph;
import app.graph.GraphNode;

import java.util.Comparator;

/**
 * The layout graph under the names the compaction code uses. Its nodes are {@link a.c.g} and its
 * edges {@link a.c.f} objects.
 */
public class A extends Graph implements a.c.m {

    protected GraphNode newNode(int index) {
        return new a.c.g(this, index);
    }

    protected EdgeRef newEdge(int index, GraphNode tail, GraphNode head) {
        return new a.c.f(index, tail, head);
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
    public N a(Object key) {
        EdgeIntMap map = getDataMap(key);
        return map == null || map instanceof N ? (N) map : new Provider(map);
    }

    /**
     * Registers the provider under the key, replacing any other. A provider handed out by
     * {@link #a(Object)} puts back the map it stands for.
     */
    public void a(Object key, N provider) {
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
    public a.c.p o() {
        return new a.c.p();
    }

    /**
     * A new map of values per edge.
     */
    public F z() {
        return new F();
    }

    /**
     * Frees a map made by {@link #o()}.
     */
    public void a(a.c.p map) {
        disposeEdgeMap(map);
    }

    /**
     * Frees a map made by {@link #z()}.
     */
    public void a(F map) {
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
    public C s() {
        return new C(nodes());
    }

    /**
     * A fresh cursor over the edges.
     */
    public J b_5() {
        return new J(edges());
    }

    /**
     * All nodes in index order.
     */
    public a.c.g[] A() {
        a.c.g[] nodes = new a.c.g[nodeCount()];
        C cursor = s();
        for (int i = 0; cursor.i(); cursor.f()) {
            nodes[i++] = cursor.a_5();
        }
        return nodes;
    }

    /**
     * Creates a node.
     */
    public a.c.g v() {
        return (a.c.g) createNode();
    }

    /**
     * Removes the node and its edges.
     */
    public void c(a.c.g node) {
        removeNode(node);
    }

    /**
     * Removes the edge.
     */
    public void d(a.c.f edge) {
        removeEdge(edge);
    }

    /**
     * Sets the node's width and height.
     */
    public void b(a.c.g node, double width, double height) {
        setSize(node, width, height);
    }

    /**
     * Hands out a provider registered through the readable graph interface as an {@link N}.
     */
    private static final class Provider implements N {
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

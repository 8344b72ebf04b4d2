package a.j.m;

import java.util.TreeMap;

/**
 * Renumbers layers densely.
 */
public class LayerRenumberer {
    /**
     * Maps the layer values in of the graph's nodes onto 0..k-1, keeping their order, writes them
     * to out and returns k.
     */
    public int a(a.j.LayoutGraph graph, a.c.NodeMap in, a.c.NodeMap out) {
        TreeMap<Integer, Integer> numbers = new TreeMap<>();
        for (a.c.NodeCursor cursor = graph.s(); cursor.i(); cursor.f()) {
            numbers.put(in.getInt(cursor.a_5()), 0);
        }
        int k = 0;
        for (Integer layer : numbers.keySet()) {
            numbers.put(layer, k++);
        }
        for (a.c.NodeCursor cursor = graph.s(); cursor.i(); cursor.f()) {
            a.c.Node node = cursor.a_5();
            out.a(node, numbers.get(in.getInt(node)).intValue());
        }
        return k;
    }
}

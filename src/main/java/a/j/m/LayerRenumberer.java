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
    public int renumber(a.j.LayoutGraph graph, a.c.NodeMap in, a.c.NodeMap out) {
        TreeMap<Integer, Integer> numbers = new TreeMap<>();
        for (a.c.NodeCursor cursor = graph.nodeCursor(); cursor.ok(); cursor.next()) {
            numbers.put(in.getInt(cursor.node()), 0);
        }
        int k = 0;
        for (Integer layer : numbers.keySet()) {
            numbers.put(layer, k++);
        }
        for (a.c.NodeCursor cursor = graph.nodeCursor(); cursor.ok(); cursor.next()) {
            a.c.Node node = cursor.node();
            out.set(node, numbers.get(in.getInt(node)).intValue());
        }
        return k;
    }
}

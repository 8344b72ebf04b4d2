/*
 * Tests layer compaction over a grouped layering. It checks that empty layers are removed, how a
 * keep-layers flag, partition grid rows and user constraints limit the compaction, and that stored
 * layer data follows the result. The helpers build the layering by hand. node() puts a named node
 * on a layer, growing the layer list as needed, and group() makes a layerless group node and
 * records its members. layout() prints each layer as bracketed names and order() prints the
 * graph's node order, so whole layerings can be asserted as strings.
 */
package a.j.m.a;

import static org.junit.Assert.assertEquals;

import a.j.LayoutGraph;
import app.graph.ListCell;
import app.util.DataMap;
import java.util.HashMap;
import java.util.HashSet;
import org.junit.Test;

public class LayerCompactionStageTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final LayerData data = new LayerData();
    private final Layers layers = new Layers(data);
    private final HashMap<Object, String> names = new HashMap<>();
    /**
     * Child-to-group links and the set of group nodes, read through the grouping data map
     * registered in the constructor.
     */
    private final HashMap<Object, Object> parents = new HashMap<>();
    private final HashSet<Object> groups = new HashSet<>();

    public LayerCompactionStageTest() {
        // Grouping data: get gives a node's group, or null for a top-level node, and getBool tells
        // whether a node is a group.
        graph.addDataMap(a.j.f.Grouping.KEY, new DataMap() {
            public Object get(Object node) {
                return parents.get(node);
            }

            public boolean getBool(Object node) {
                return groups.contains(node);
            }
        });
    }

    // A node on the given old layer (none for -1).
    private a.c.Node node(String name, int layer) {
        a.c.Node node = graph.addNode();
        names.put(node, name);
        if (layer >= 0) {
            // Appends empty layers of type 0 until the index exists, so node("C", 5) on a list
            // that ends at layer 2 adds layers 3, 4 and 5.
            while (layers.size() <= layer) {
                layers.insertLayer((byte) 0, layers.size());
            }
            // The second argument is the starting layer; the test at the end checks that
            // compaction updates this stored value.
            data.setNodeData(node, new NodeLayerData(0, layer));
            layers.layer(layer).add(node);
        }
        return node;
    }

    private a.c.Node group(String name, a.c.Node... members) {
        // Layer -1 keeps the group out of every layer, so it shows in order() but never in
        // layout().
        a.c.Node group = node(name, -1);
        groups.add(group);
        for (a.c.Node member : members) {
            parents.put(member, group);
        }
        return group;
    }

    private String layout() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layers.size(); i++) {
            text.append('[');
            // An empty layer prints as [], which makes the gaps before compaction visible.
            for (ListCell cell = layers.get(i).getNodeMap().firstCell(); cell != null; cell = cell.next()) {
                text.append(names.get(cell.getValue()));
            }
            text.append(']');
        }
        return text.toString();
    }

    private int layerOf(Object node) {
        for (int i = 0; i < layers.size(); i++) {
            for (ListCell cell = layers.get(i).getNodeMap().firstCell(); cell != null; cell = cell.next()) {
                if (cell.getValue() == node) {
                    return i;
                }
            }
        }
        // -1 means the node is in no layer, as for group nodes.
        return -1;
    }

    private String order() {
        StringBuilder text = new StringBuilder();
        for (a.c.NodeCursor cursor = graph.nodeCursor(); cursor.ok(); cursor.next()) {
            text.append(names.get(cursor.node()));
        }
        return text.toString();
    }

    @Test
    public void compactsGroupedLayeringAndRestoresOrders() {
        // G starts with no members; B and C are linked to it directly below.
        a.c.Node grp = group("G");
        a.c.Node a = node("A", 0);
        a.c.Node b = node("B", 2);
        a.c.Node c = node("C", 5);
        a.c.Node d = node("D", 7);
        parents.put(b, grp);
        parents.put(c, grp);
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        graph.createEdge(c, d);
        graph.createEdge(a, d);
        // Layers 1, 3, 4 and 6 are empty before compaction, and afterwards the four nodes fill
        // four consecutive layers.
        assertEquals("[A][][B][][][C][][D]", layout());
        new LayerCompactionStage().compact(graph, layers, data);
        assertEquals("[A][B][C][D]", layout());
        // No helper nodes or edges remain: the node order is still G A B C D, there are four
        // edges, and A's second outgoing edge still leads to D.
        assertEquals("GABCD", order());
        assertEquals(4, graph.edgeCount());
        assertEquals(d, a.firstOut().nextOut().target());
    }

    private String keeping(boolean keep) {
        a.c.Node a = node("A", 0);
        a.c.Node b = node("B", 1);
        a.c.Node c = node("C", 2);
        a.c.Node grp = group("G", b, c);
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        if (keep) {
            // A keep-layers data map that is true only for G marks G as a group whose members keep
            // their separate layers.
            graph.addDataMap("y.layout.hierarchic.incremental.LayerCompactor.KEEP_LAYERS_DPKEY", new DataMap() {
                public boolean getBool(Object node) {
                    return node == grp;
                }
            });
        }
        new LayerCompactionStage().compact(graph, layers, data);
        assertEquals(4, graph.nodeCount());
        return layout();
    }

    @Test
    public void groupKeepingItsLayersIsNotPulledTogether() {
        // Without the flag, B and C, which share no edge, end up in one layer; with it, they stay
        // one layer apart.
        assertEquals("[A][BC]", new LayerCompactionStageTest().keeping(false));
        assertEquals("[A][B][C]", new LayerCompactionStageTest().keeping(true));
    }

    private String partitioned(boolean grid) {
        a.c.Node p = node("A", 0);
        a.c.Node q = node("B", 2);
        group("G", q);
        if (grid) {
            // A grid of 2 rows puts A in row 0 and B in row 1, so B cannot move up into A's layer.
            a.j.a.PartitionGrid rows = new a.j.a.PartitionGrid(graph, 2);
            a.c.NodeMap cells = graph.newNodeMap();
            cells.set(p, rows.cell(0));
            cells.set(q, rows.cell(1));
            graph.setProvider(a.j.a.PartitionGrid.CELL_KEY, cells);
        }
        new LayerCompactionStage().compact(graph, layers, data);
        assertEquals(3, graph.nodeCount());
        return layout();
    }

    @Test
    public void partitionRowsStayApart() {
        // Without rows, B has no edge to A, and the empty layer 1 between them is removed.
        assertEquals("[A][B]", new LayerCompactionStageTest().partitioned(true));
        assertEquals("[AB]", new LayerCompactionStageTest().partitioned(false));
    }

    @Test
    public void userConstraintsOfEachKindThatTheLayeringMeets() {
        a.c.Node e2 = node("F", 4);
        a.c.Node e1 = node("E", 3);
        a.c.Node grp = group("G", e2, e1);
        a.c.Node a = node("A", 0);
        a.c.Node b = node("B", 1);
        a.c.Node c = node("C", 2);
        a.c.Node d = node("D", 2);
        graph.createEdge(e1, e2);
        // These constraints hold in the starting layering, so compaction must keep them.
        UserConstraintStore store = new UserConstraintStore(graph);
        store.addBelowConstraint(a, b);
        store.addAboveConstraint(c, b);
        store.addSameLayerConstraint(c, d);
        store.addTopLayerConstraint(a);
        store.addBottomLayerConstraint(grp);
        // Not met by the present layering, so dropped: C above A, B in the top layer.
        store.addAboveConstraint(a, c, 1);
        store.addTopLayerConstraint(b);
        new LayerCompactionStage().compact(graph, layers, data);
        // Read after compaction, because compaction changes the number of layers.
        int last = layers.size() - 1;
        assertEquals(0, layerOf(a));
        assertEquals("[A]", layout().substring(0, 3));
        assertEquals(1, layerOf(b));
        assertEquals(2, layerOf(c));
        assertEquals(2, layerOf(d));
        // The group's bottom helper, not its top one, is pinned to the last layer.
        assertEquals(last, layerOf(e2));
        assertEquals(last - 1, layerOf(e1));
    }

    @Test
    public void layerDataFollowsCompactionSoASecondRunKeepsTheLayering() {
        a.c.Node a = node("A", 0);
        a.c.Node b = node("B", 2);
        a.c.Node q = node("Q", 5);
        group("G", b);
        graph.createEdge(a, b);
        new UserConstraintStore(graph).addBottomLayerConstraint(q);
        new LayerCompactionStage().compact(graph, layers, data);
        String first = layout();
        for (a.c.Node node : new a.c.Node[] {a, b, q}) {
            // Each node's stored layer equals its list index after the run, so a second run starts
            // from a layering that is already compact.
            assertEquals(layerOf(node), data.nodeData(node).layer());
        }
        new LayerCompactionStage().compact(graph, layers, data);
        assertEquals(first, layout());
    }

    @Test
    public void changesNothingWithoutStateProvider() {
        a.c.Node b = node("B", 2);
        a.c.Node c = node("C", 5);
        group("G", b, c);
        graph.createEdge(b, c);
        // A LayerCompactor built with null leaves everything as it was: the gaps stay and no
        // helper node is added, so the graph still has three nodes.
        new LayerCompactor(null).compact(graph, layers, data);
        assertEquals("[][][B][][][C]", layout());
        assertEquals(3, graph.nodeCount());
    }
}

package a.j.a;

import app.util.DataMap;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A partition grid of a graph: rows from top to bottom. Nodes are put into cells through the
 * provider under {@link #b}.
 */
public class d {
    /**
     * The key of the provider from a node to its cell ({@link f}); null for nodes in no cell.
     */
    public static final Object b = "a.j.a.d.b";
    private static final Object GRID = "a.j.a.d";
    private final ArrayList<f> rows = new ArrayList<>();

    /**
     * A grid with the given number of rows, attached to the graph.
     */
    public d(a.j.A graph, int rowCount) {
        for (int i = 0; i < rowCount; i++) {
            rows.add(new f(i));
        }
        d grid = this;
        graph.addDataMap(GRID, new DataMap() {
            public Object get(Object key) {
                return grid;
            }
        });
    }

    /**
     * The grid attached to the graph, or null.
     */
    public static d a(a.j.A graph) {
        a.c.N provider = graph.a(GRID);
        return provider == null ? null : (d) provider.get(graph);
    }

    /**
     * The rows, from top to bottom.
     */
    public Collection f() {
        return rows;
    }

    /**
     * The cell of the given row.
     */
    public f a(int row) {
        return rows.get(row);
    }
}

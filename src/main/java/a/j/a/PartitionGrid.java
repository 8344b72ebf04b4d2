package a.j.a;

import app.util.DataMap;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A partition grid of a graph: rows from top to bottom. Nodes are put into cells through the
 * provider under {@link #CELL_KEY}.
 */
public class PartitionGrid {
    /**
     * The key of the provider from a node to its cell ({@link PartitionCell}); null for nodes in no
     * cell.
     */
    public static final Object CELL_KEY = "a.j.a.d.b";
    private static final Object GRID = "a.j.a.d";
    private final ArrayList<PartitionCell> rows = new ArrayList<>();

    /**
     * A grid with the given number of rows, attached to the graph.
     */
    public PartitionGrid(a.j.LayoutGraph graph, int rowCount) {
        for (int i = 0; i < rowCount; i++) {
            rows.add(new PartitionCell(i));
        }
        PartitionGrid grid = this;
        graph.addDataMap(GRID, new DataMap() {
            public Object get(Object key) {
                return grid;
            }
        });
    }

    /**
     * The grid attached to the graph, or null.
     */
    public static PartitionGrid of(a.j.LayoutGraph graph) {
        a.c.DataProvider provider = graph.provider(GRID);
        return provider == null ? null : (PartitionGrid) provider.get(graph);
    }

    /**
     * The rows, from top to bottom.
     */
    public Collection rows() {
        return rows;
    }

    /**
     * The cell of the given row.
     */
    public PartitionCell cell(int row) {
        return rows.get(row);
    }
}

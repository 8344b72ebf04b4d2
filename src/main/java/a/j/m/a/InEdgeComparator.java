package a.j.m.a;

import java.util.Comparator;

/**
 * Orders elements by the number recorded for them: in-edges by their position
 * ({@link OutEdgeComparator} for out-edges, {@link NodeIndexComparator} for nodes by their index).
 */
class InEdgeComparator implements Comparator {
    private final a.c.DataProvider positions;

    InEdgeComparator(LayerCompactor owner, a.c.DataProvider positions) {
        this.positions = positions;
    }

    public int compare(Object first, Object second) {
        return Integer.compare(positions.getInt(first), positions.getInt(second));
    }
}

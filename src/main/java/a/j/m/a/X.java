package a.j.m.a;

import java.util.Comparator;

/**
 * Orders elements by the number recorded for them: in-edges by their position ({@link am} for
 * out-edges, {@link x} for nodes by their index).
 */
class X implements Comparator {
    private final a.c.N positions;

    X(c8 owner, a.c.N positions) {
        this.positions = positions;
    }

    public int compare(Object first, Object second) {
        return Integer.compare(positions.getInt(first), positions.getInt(second));
    }
}

package a.j.m.a;

import java.util.Comparator;

/**
 * Orders edges by their recorded position (in-edges; {@link am} for out-edges).
 */
class X implements Comparator {
    private final a.c.F positions;

    X(c8 owner, a.c.F positions) {
        this.positions = positions;
    }

    public int compare(Object first, Object second) {
        return Integer.compare(positions.getInt(first), positions.getInt(second));
    }
}

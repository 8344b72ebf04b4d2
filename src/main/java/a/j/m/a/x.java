package a.j.m.a;

import java.util.Comparator;

/**
 * Orders nodes by their recorded index.
 */
class x implements Comparator {
    private final a.c.p indices;

    x(c8 owner, a.c.p indices) {
        this.indices = indices;
    }

    public int compare(Object first, Object second) {
        return Integer.compare(indices.getInt(first), indices.getInt(second));
    }
}

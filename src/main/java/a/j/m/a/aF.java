package a.j.m.a;

import app.util.DataMap;

/**
 * Stands in for the grouping provider while helper nodes exist: it answers as the previous
 * provider does, and for a missing one as for a top-level node that is no group.
 */
class aF extends DataMap implements a.c.N {
    private final a.c.N previous;

    aF(c8 owner, a.c.N previous) {
        this.previous = previous;
    }

    public Object get(Object node) {
        return previous == null ? null : previous.get(node);
    }

    public boolean getBool(Object node) {
        return previous != null && previous.getBool(node);
    }
}

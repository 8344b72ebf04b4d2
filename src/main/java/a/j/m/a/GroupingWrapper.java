package a.j.m.a;

import app.util.DataMap;

/**
 * Stands in for the grouping provider while helper nodes exist: it answers as the previous
 * provider does, and for a missing one as for a top-level node that is no group.
 */
class GroupingWrapper extends DataMap implements a.c.DataProvider {
    private final a.c.DataProvider previous;

    GroupingWrapper(LayerCompactor owner, a.c.DataProvider previous) {
        this.previous = previous;
    }

    public Object get(Object node) {
        return previous == null ? null : previous.get(node);
    }

    public boolean getBool(Object node) {
        return previous != null && previous.getBool(node);
    }
}

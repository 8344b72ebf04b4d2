package a.j.m.a;

import app.util.DataMap;

/**
 * The node handles of the constraint steps: every node is its own handle.
 */
class ag extends DataMap implements a.c.N {
    ag(c8 owner) {
    }

    public Object get(Object node) {
        return node;
    }
}

package a.j.m.a;

import app.util.DataMap;

/**
 * The node handles of the constraint steps: every node is its own handle.
 */
class IdentityHandles extends DataMap implements a.c.DataProvider {
    IdentityHandles(LayerCompactor owner) {
    }

    public Object get(Object node) {
        return node;
    }
}

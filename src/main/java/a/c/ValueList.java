package a.c;

import app.graph.NodeList;

/**
 * A list of arbitrary values.
 */
public class ValueList extends NodeList {
    /**
     * A fresh cursor over the values.
     */
    public ValueCursor values() {
        return new ValueCursor(cursor());
    }
}

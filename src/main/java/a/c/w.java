package a.c;

import app.graph.NodeList;

/**
 * A list of arbitrary values.
 */
public class w extends NodeList {
    /**
     * A fresh cursor over the values.
     */
    public E k() {
        return new E(cursor());
    }
}

package a.c;

import app.graph.EdgeWeights;

/**
 * A writable map of values per edge, hash-backed.
 */
public class EdgeMap extends EdgeWeights implements DataProvider {
    /**
     * Stores a number for the edge; {@link #getInt(Object)} reads it back.
     */
    public void a(Object key, int value) {
        set(key, value);
    }

    /**
     * Stores a flag for the edge; {@link #getBool(Object)} reads it back, false when unset.
     */
    public void a(Object key, boolean value) {
        set(key, value);
    }
}

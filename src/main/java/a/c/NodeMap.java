package a.c;

import app.graph.EdgeWeights;

/**
 * A writable map of values per node (or any other key), hash-backed, so it also takes nodes
 * created after the map.
 */
public class NodeMap extends EdgeWeights implements DataProvider {
    /**
     * Stores an object for the key.
     */
    public void a(Object key, Object value) {
        set(key, value);
    }

    /**
     * Stores a number for the key; {@link #getInt(Object)} reads it back.
     */
    public void a(Object key, int value) {
        set(key, value);
    }
}

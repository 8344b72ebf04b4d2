package a.j.m.a;

import app.layout.hierarchic.model.LayerList;

/**
 * The layer list of the hierarchic layering under the names the compaction code uses.
 */
public class R extends LayerList {
    private final br data;

    /**
     * A layer list whose layers set the layer index in the data of each node put into them.
     */
    public R(br data) {
        this.data = data;
    }

    /**
     * The number of layers.
     */
    public int b() {
        return size();
    }

    /**
     * The layer at the index.
     */
    public aI b(int index) {
        return new aI(get(index), data, index);
    }

    /**
     * Removes the layer at the index.
     */
    public void a(int index) {
        remove(index);
    }

    /**
     * Inserts a new empty layer of the type at the index.
     */
    public aI a(byte type, int index) {
        return new aI(insert(type, index), data, index);
    }
}

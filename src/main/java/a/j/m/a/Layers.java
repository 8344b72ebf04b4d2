package a.j.m.a;

import app.layout.hierarchic.model.LayerList;

/**
 * The layer list of the hierarchic layering under the names the compaction code uses.
 */
public class Layers extends LayerList {
    private final LayerData data;

    /**
     * A layer list whose layers set the layer index in the data of each node put into them.
     */
    public Layers(LayerData data) {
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
    public Layer b(int index) {
        return new Layer(get(index), data, index);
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
    public Layer a(byte type, int index) {
        return new Layer(insert(type, index), data, index);
    }
}

package a.j.m.a;

import app.layout.hierarchic.model.LayerList;

/**
 * The layer list of the hierarchic layering, whose layers keep the layer index in the layout data
 * of their nodes.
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
     * The layer at the index.
     */
    public Layer layer(int index) {
        return new Layer(get(index), data, index);
    }

    /**
     * Inserts a new empty layer of the type at the index.
     */
    public Layer insertLayer(byte type, int index) {
        return new Layer(insert(type, index), data, index);
    }
}

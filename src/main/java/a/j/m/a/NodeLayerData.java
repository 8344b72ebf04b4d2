package a.j.m.a;

import app.layout.hierarchic.NodeData;

/**
 * The layout data of a node together with the layer it lies in.
 */
public class NodeLayerData extends NodeData {
    private int layer;

    public NodeLayerData(int type, int layer) {
        super(type);
        this.layer = layer;
    }

    /**
     * The index of the node's layer.
     */
    public int layer() {
        return layer;
    }

    /**
     * Sets the index of the node's layer.
     */
    void setLayer(int layer) {
        this.layer = layer;
    }
}

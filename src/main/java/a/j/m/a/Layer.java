package a.j.m.a;

import app.graph.ListCell;
import app.layout.hierarchic.LayeringContext;

/**
 * One layer of a {@link Layers} list.
 */
public class Layer {
    private final LayeringContext layer;
    private final LayerData data;
    private final int index;

    Layer(LayeringContext layer, LayerData data, int index) {
        this.layer = layer;
        this.data = data;
        this.index = index;
    }

    /**
     * The layer's nodes in sequence order, as they are now: later changes to the layer do not
     * reach the list.
     */
    public a.c.NodeList nodes() {
        a.c.NodeList nodes = new a.c.NodeList();
        for (ListCell cell = layer.getNodeMap().firstCell(); cell != null; cell = cell.next()) {
            nodes.add(cell.getValue());
        }
        return nodes;
    }

    /**
     * Adds the node at the end of the layer; the node's data then names this layer's index.
     */
    public void add(a.c.Node node) {
        layer.addNode(node);
        data.nodeData(node).setLayer(index);
    }
}

package a.j.m.a;

import app.layout.hierarchic.LayoutData;

/**
 * The layout data of a hierarchic layering; its node data are {@link NodeLayerData} objects.
 */
public class LayerData extends LayoutData {
    /**
     * The node's data, or null.
     */
    public NodeLayerData nodeData(a.c.Node node) {
        return (NodeLayerData) getNodeData(node);
    }
}

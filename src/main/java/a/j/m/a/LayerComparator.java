/*
 * Sorts nodes in ascending order of the layer index kept in their layout data, reading it anew at
 * each comparison.
 */
package a.j.m.a;

import java.util.Comparator;

/**
 * Orders nodes by their layer in the layout data.
 */
class LayerComparator implements Comparator {
    private final LayerData layerData;

    LayerComparator(LayerCompactor owner, LayerData layerData) {
        this.layerData = layerData;
    }

    public int compare(Object first, Object second) {
        // Both arguments must be nodes that have node data, since nodeData returns null otherwise.
        return Integer.compare(layerData.nodeData((a.c.Node) first).layer(),
                layerData.nodeData((a.c.Node) second).layer());
    }
}

package a.j.m.a;

import app.util.DataMap;

/**
 * The compaction step of the hierarchic layering: it hands its state to the graph under
 * {@link CompactionSettings#STATE_KEY} and lets {@link LayerCompactor} re-layer and compact the
 * layers.
 */
public class LayerCompactionStage {
    private final CompactionState state = new CompactionState(true);

    /**
     * Compacts the layers of the graph; see {@link LayerCompactor}.
     */
    public void compact(a.j.LayoutGraph graph, Layers layers, LayerData layerData) {
        graph.addDataMap(CompactionSettings.STATE_KEY, new DataMap() {
            public Object get(Object key) {
                return state;
            }
        });
        try {
            new LayerCompactor(null).compact(graph, layers, layerData);
        } finally {
            graph.removeDataMap(CompactionSettings.STATE_KEY);
        }
    }
}

package a.j.m.a;

import app.util.DataMap;

/**
 * The compaction step of the hierarchic layering: it hands its state to the graph under
 * {@link bN#w_2} and lets {@link c8} re-layer and compact the layers.
 */
public class LayerCompactionStage {
    private final g state = new g(true);

    /**
     * Compacts the layers of the graph; see {@link c8}.
     */
    public void compact(a.j.A graph, R layers, br layerData) {
        graph.addDataMap(bN.w_2, new DataMap() {
            public Object get(Object key) {
                return state;
            }
        });
        try {
            new c8(null).a(graph, layers, layerData);
        } finally {
            graph.removeDataMap(bN.w_2);
        }
    }
}

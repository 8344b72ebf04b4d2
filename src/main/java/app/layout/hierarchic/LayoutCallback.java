package app.layout.hierarchic;

import app.graph.Graph;
import app.layout.hierarchic.model.LayerList;
import app.layout.hierarchic.model.LayoutProgress;

/**
 * Called by a hierarchic layouter once the layers are placed.
 */
public interface LayoutCallback {
   void onLayout(Graph graph, LayerList layers, LayoutDataProvider dataProvider, LayoutProgress progress);
}

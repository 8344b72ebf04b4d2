/*
 * Runs a delegate layout callback, then turns the resulting layers into PlacedLabel boxes, one per
 * layer whose type is neither 2 nor 3. Each box gets a node item for each type 0 node and an edge
 * item for each type 1 node, in list order. A leading box holding a LabelGap is added unless the
 * first layer holds exactly one type 0 node. The array stays in the labels field until the next
 * layout or clearLabels.
 */
package app.curve;

import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.Graph;
import app.layout.hierarchic.model.LayerList;
import app.layout.hierarchic.LayeringContext;
import app.layout.hierarchic.LayoutCallback;
import app.layout.hierarchic.LayoutDataProvider;
import app.layout.hierarchic.model.LayoutProgress;
import app.layout.hierarchic.NodeLayoutData;

/** Layout callback that runs its delegate and then builds one PlacedLabel per
 * layer from the nodes of the layout result. The result is made available
 * through the <code>getLabels()</code> accessor method. */
class LabelPlacer implements LayoutCallback {
    
    private LayoutCallback delegate;
    
    /**
     * Null before the first layout and after clearLabels.
     */
    private PlacedLabel[] labels;
    
    public LabelPlacer(LayoutCallback delegate) {
        this.delegate = delegate;
    }
    
    public LayoutCallback getDelegate() {
        return this.delegate;
    }
    
    /** Returns all placed labels. */
    public PlacedLabel[] getLabels() {
        return labels;
    }
    
    public void clearLabels() {
        this.labels = null;
    }
    
    public void onLayout(Graph graph, LayerList layers,
            LayoutDataProvider layoutData, LayoutProgress progress) {
        // The delegate runs first so that the layers and layout data read below describe its
        // result.
        delegate.onLayout(graph, layers, layoutData, progress);
        // An empty layer list yields an empty array; this also keeps countUnplaced from reading a
        // first layer that does not exist.
        if (layers.size() == 0) {
            labels = new PlacedLabel[0];
            return;
        }
        labels = buildLabels(layers, layoutData);
    }
    
    /** Builds PlacedLabel records for all layers and their nodes. */
    private static PlacedLabel[] buildLabels(LayerList layers,
            LayoutDataProvider layoutData) {
        int layerCount = countVisible(layers);
        PlacedLabel[] boxes;
        int labelCount = 0;
        // Example: three layers with types 0, 1 and 2 give layerCount 2. If the first layer has
        // one type 0 node, the array has 2 boxes labelled 0 and 1. Otherwise it has 3, with the
        // gap box at 0 and the layer boxes labelled 1 and 2.
        int missCount = countUnplaced(layers, layoutData);
        if (missCount == 1) {
            boxes = new PlacedLabel[layerCount];
        } else {
            boxes = new PlacedLabel[layerCount + 1];
            PlacedLabel dataBox = new PlacedLabel(labelCount++);
            dataBox.addItem(new LabelGap());
            boxes[0] = dataBox;
        }
        for (int i = 0; i < layers.size(); i++) {
            LayeringContext layer = layers.get(i);
            // layers of type 2 and 3 get no label
            if (layer.getType() == 2
                    || layer.getType() == 3) {
                continue;
            }
            // Label index and array slot stay equal because labelCount counts every box already
            // stored, including the gap box.
            PlacedLabel box = new PlacedLabel(labelCount);
            boxes[labelCount++] = box;
            int itemCount = 0;
            ListCell cell = layer.getNodeMap().firstCell();
            while (cell != null) {
                GraphNode node = (GraphNode)cell.getValue();
                NodeLayoutData nodeData = layoutData.getNodeData(node);
                // A type of 0 gives a node item and a type of 1 gives an edge item. Other types
                // add no item and use no item index.
                if (nodeData.getType() == 0) {
                    box.addItem(new NodeLabelItem(labelCount - 1, itemCount++, node));
                } else if (nodeData.getType() == 1) {
                    box.addItem(new EdgeLabelItem(labelCount - 1, itemCount++,
                            nodeData.getBox()));
                }
                cell = cell.next();
            }
        }
        return boxes;
    }
    
    /**
     * Uses the same type 2 and 3 test as buildLabels, so the array length matches the layer boxes
     * stored there.
     */
    private static int countVisible(LayerList layers) {
        int layerCount = 0;
        for (int i = 0; i < layers.size(); i++) {
            LayeringContext layer = layers.get(i);
            if (layer.getType() == 2
                    || layer.getType() == 3) {
                continue;
            }
            layerCount++;
        }
        return layerCount;
    }
    
    private static int countUnplaced(LayerList layers, LayoutDataProvider layoutData) {
        int missCount = 0;
        // Only the first layer is examined, whatever its type.
        ListCell cell = layers.get(0).getNodeMap().firstCell();
        while (cell != null) {
            GraphNode node = (GraphNode)cell.getValue();
            NodeLayoutData nodeData = layoutData.getNodeData(node);
            if (nodeData.getType() == 0) {
                missCount++;
            }
            cell = cell.next();
        }
        return missCount;
    }
}

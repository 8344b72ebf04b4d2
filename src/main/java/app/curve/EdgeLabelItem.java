package app.curve;

import app.layout.NodeBox;

/** A label item for an edge passing a layer: the label id, the item number and the box it passes through. */
class EdgeLabelItem {
    private final int label;
    private final int item;
    private final NodeBox box;

    EdgeLabelItem(int label, int item, NodeBox box) {
        this.label = label;
        this.item = item;
        this.box = box;
    }

    int getLabel() {
        return label;
    }

    int getItem() {
        return item;
    }

    NodeBox getBox() {
        return box;
    }
}

package app.curve;

import app.graph.GraphNode;

/** A label item for a real node: the label id, the item number in the label and the node. */
class NodeLabelItem {
    private final int label;
    private final int item;
    private final GraphNode node;

    NodeLabelItem(int label, int item, GraphNode node) {
        this.label = label;
        this.item = item;
        this.node = node;
    }

    int getLabel() {
        return label;
    }

    int getItem() {
        return item;
    }

    GraphNode getNode() {
        return node;
    }
}

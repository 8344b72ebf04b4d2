package graph.layout.ports;

import app.graph.Graph;
import app.graph.GraphNode;

/**
 * Sets the points where the edges of one node attach to its box.
 */
interface LabelPlacement {

    void apply(Graph graph, GraphNode node);
}

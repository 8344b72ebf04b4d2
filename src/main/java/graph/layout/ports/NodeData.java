package graph.layout.ports;

/**
 * What a graph's map under {@link LayoutConstants#NODE_VALUE_KEY} holds for a node: the placer
 * that lays the node out.
 */
interface NodeData {
}

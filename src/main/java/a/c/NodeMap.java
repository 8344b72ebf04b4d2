package a.c;

import app.graph.EdgeWeights;

/**
 * A writable map of values per node (or any other key), hash-backed, so it also takes nodes
 * created after the map.
 */
public class NodeMap extends EdgeWeights implements DataProvider {
}

package a.c;

import app.graph.EdgeWeights;

/**
 * A writable map of values per edge, hash-backed.
 */
public class EdgeMap extends EdgeWeights implements DataProvider {
}

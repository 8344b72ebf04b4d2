package app.graphml.io.input;

import app.graph.EdgeIntMap;
import app.graph.EdgeSet;
import app.graph.Graph;

/**
 * The data maps a graph registers under keys, as the reader and the writer look them up.
 */
public final class DataMaps {
	private final EdgeSet graph;

	public DataMaps(EdgeSet graph) {
		this.graph = graph;
	}

	/**
	 * The map registered under the key, or null; a plain EdgeSet registers no maps.
	 */
	public EdgeIntMap lookup(Object key) {
		return graph instanceof Graph ? ((Graph) graph).getDataMap(key) : null;
	}
}

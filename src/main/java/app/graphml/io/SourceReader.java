package app.graphml.io;

import app.graph.EdgeSet;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.GraphMLReader;
import app.graphml.io.input.ReadOptions;

/**
 * Reads input into the graph through the reader, using the given options.
 */
interface SourceReader {
	void read(EdgeSet graph, GraphMLReader reader, ReadOptions options) throws MappingException;
}

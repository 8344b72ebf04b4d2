package app.graphml.io;

import app.graph.EdgeSet;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.NodeUtil;
import app.graphml.io.input.ReadOptions;

/**
 * Reads input into es through nu, using the given options.
 */
interface SourceReader {
	void read(EdgeSet es, NodeUtil nu, ReadOptions ro) throws MappingException;
}

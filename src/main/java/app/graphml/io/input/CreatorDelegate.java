package app.graphml.io.input;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graphml.io.MarkerInterface;

/**
 * The element factory of a read: creates the nodes, edges and ports the document describes.
 */
public interface CreatorDelegate {
	GraphNode createNode(ValueContext context);

	EdgeRef createEdge(ValueContext context, GraphNode source, MarkerInterface sourcePort,
		GraphNode target, MarkerInterface targetPort);

	/**
	 * Creates a port of the node, or returns null where the graph has no ports.
	 */
	MarkerInterface createPort(ValueContext context, GraphNode node);
}

package app.graphml.io.input;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graphml.io.MarkerInterface;

/**
 * Creates plain nodes and edges in the context's graph; the graph has no ports.
 */
public class DefaultCreatorDelegate implements CreatorDelegate {
	public GraphNode createNode(ValueContext context) {
		return context.getGraph().createNode();
	}

	public EdgeRef createEdge(ValueContext context, GraphNode source, MarkerInterface sourcePort,
		GraphNode target, MarkerInterface targetPort) {
		return context.getGraph().createEdge(source, target);
	}

	public MarkerInterface createPort(ValueContext context, GraphNode node) {
		return null;
	}
}

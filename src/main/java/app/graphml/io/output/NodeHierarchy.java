package app.graphml.io.output;

import app.graph.GraphNode;

/**
 * The group structure the writer follows: a group node gets a nested graph holding its children.
 */
public interface NodeHierarchy {
	/**
	 * The group that holds the node, or null at the top level.
	 */
	GraphNode getParentOf(GraphNode node);

	boolean isGroup(GraphNode node);
}

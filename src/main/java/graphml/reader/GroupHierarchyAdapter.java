/*
 * Answers the writer's parent and group queries for an editor graph by passing each node straight
 * to the wrapped GroupHierarchy, with no logic of its own.
 */
package graphml.reader;

import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graphml.io.output.NodeHierarchy;
import app.imaging.model.GroupHierarchy;

/**
 * Lets the writer follow the group hierarchy of an editor graph.
 */
final class GroupHierarchyAdapter implements NodeHierarchy {

    private final GroupHierarchy hierarchy;

    GroupHierarchyAdapter(GroupHierarchy hierarchy, EdgeSet graph) {
        this.hierarchy = hierarchy;
    }

    public GraphNode getParentOf(GraphNode node) {
        return hierarchy.getParentOf(node);
    }

    public boolean isGroup(GraphNode node) {
        return hierarchy.isGroup(node);
    }
}

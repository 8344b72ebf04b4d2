package a.j.f;

import a.c.DataProvider;
import a.c.Node;
import a.c.NodeList;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A view of the grouping of a graph, read once from the provider under {@link Grouping#KEY} when
 * the view is made.
 */
public class GroupingView {
    private final HashMap<Node, Node> parents = new HashMap<>();
    private final HashSet<Node> groups = new HashSet<>();
    private final HashMap<Node, NodeList> children = new HashMap<>();

    public GroupingView(a.j.LayoutGraph graph) {
        DataProvider provider = graph.provider(Grouping.KEY);
        for (a.c.NodeCursor cursor = graph.nodeCursor(); cursor.ok(); cursor.next()) {
            Node node = cursor.node();
            Node parent = provider == null ? null : (Node) provider.get(node);
            if (provider != null && provider.getBool(node)) {
                groups.add(node);
            }
            if (parent != null) {
                parents.put(node, parent);
            }
            children.computeIfAbsent(parent, key -> new NodeList()).add(node);
        }
    }

    /**
     * Whether the graph has no grouping: no provider, or no group node.
     */
    public static boolean isFlat(a.j.LayoutGraph graph) {
        DataProvider provider = graph.provider(Grouping.KEY);
        if (provider == null) {
            return true;
        }
        for (a.c.NodeCursor cursor = graph.nodeCursor(); cursor.ok(); cursor.next()) {
            if (provider.getBool(cursor.node())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the node is a group node.
     */
    public boolean isGroup(Node node) {
        return groups.contains(node);
    }

    /**
     * The group that directly contains the node, or null at the top level.
     */
    public Node parent(Node node) {
        return parents.get(node);
    }

    /**
     * The nodes directly inside the group; for null, the top-level nodes.
     */
    public NodeList children(Node group) {
        NodeList list = children.get(group);
        return list != null ? list : new NodeList();
    }

    /**
     * All nodes inside the group, nested members included, each group before its members.
     */
    public NodeList descendants(Node group) {
        NodeList result = new NodeList();
        addDescendants(group, result);
        return result;
    }

    private void addDescendants(Node group, NodeList result) {
        for (a.c.NodeCursor cursor = children(group).nodes(); cursor.ok(); cursor.next()) {
            Node child = cursor.node();
            result.add(child);
            addDescendants(child, result);
        }
    }

    /**
     * Frees the view.
     */
    public void dispose() {
        parents.clear();
        groups.clear();
        children.clear();
    }
}

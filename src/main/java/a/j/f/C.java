package a.j.f;

import a.c.N;
import a.c.g;
import a.c.y;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A view of the grouping of a graph, read once from the provider under {@link c#a_3} when the view
 * is made.
 */
public class C {
    private final HashMap<g, g> parents = new HashMap<>();
    private final HashSet<g> groups = new HashSet<>();
    private final HashMap<g, y> children = new HashMap<>();

    public C(a.j.A graph) {
        N provider = graph.a(c.a_3);
        for (a.c.C cursor = graph.s(); cursor.i(); cursor.f()) {
            g node = cursor.a_5();
            g parent = provider == null ? null : (g) provider.get(node);
            if (provider != null && provider.getBool(node)) {
                groups.add(node);
            }
            if (parent != null) {
                parents.put(node, parent);
            }
            children.computeIfAbsent(parent, key -> new y()).add(node);
        }
    }

    /**
     * Whether the graph has no grouping: no provider, or no group node.
     */
    public static boolean c(a.j.A graph) {
        N provider = graph.a(c.a_3);
        if (provider == null) {
            return true;
        }
        for (a.c.C cursor = graph.s(); cursor.i(); cursor.f()) {
            if (provider.getBool(cursor.a_5())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the node is a group node.
     */
    public boolean e(g node) {
        return groups.contains(node);
    }

    /**
     * The group that directly contains the node, or null at the top level.
     */
    public g a(g node) {
        return parents.get(node);
    }

    /**
     * The nodes directly inside the group; for null, the top-level nodes.
     */
    public y d(g group) {
        y list = children.get(group);
        return list != null ? list : new y();
    }

    /**
     * All nodes inside the group, nested members included, each group before its members.
     */
    public y b(g group) {
        y result = new y();
        addDescendants(group, result);
        return result;
    }

    private void addDescendants(g group, y result) {
        for (a.c.C cursor = d(group).a_4(); cursor.i(); cursor.f()) {
            g child = cursor.a_5();
            result.add(child);
            addDescendants(child, result);
        }
    }

    /**
     * Frees the view.
     */
    public void b() {
        parents.clear();
        groups.clear();
        children.clear();
    }
}

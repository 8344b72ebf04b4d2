package app.imaging.model;

import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.table.RouteEngine;
import app.util.DataMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The group structure of a view graph: which nodes are groups and which group holds a node. A
 * node without a parent lies at the top level.
 */
public class GroupHierarchy {
  /**
   * Flow flag: reads 0 and is never set.
   */
  static int flowMode;

  private final RouteEngine graph;
  private final Set<GraphNode> groups = new HashSet<>();
  private final Set<GraphNode> folders = new HashSet<>();
  private final Map<GraphNode, GraphNode> parents = new HashMap<>();
  private final Map<GraphNode, List<GraphNode>> children = new HashMap<>();

  /**
   * Creates the (empty) hierarchy of the graph; {@link #getInstance} finds it from then on.
   */
  public GroupHierarchy(RouteEngine graph) {
    this.graph = graph;
    graph.setGroupHierarchy(this);
  }

  /**
   * The hierarchy of the graph, or null if it has none.
   */
  public static GroupHierarchy getInstance(EdgeSet graph) {
    return graph instanceof RouteEngine ? ((RouteEngine) graph).getGroupHierarchy() : null;
  }

  /**
   * Creates a group node at the top level of the graph.
   */
  public GraphNode createGroup(EdgeSet graph) {
    GraphNode group = graph.createNode();
    groups.add(group);
    return group;
  }

  /**
   * Creates a group node inside the given group.
   */
  public GraphNode createGroupUnder(GraphNode parent) {
    GraphNode group = createGroup(graph);
    moveTo(group, parent);
    return group;
  }

  /**
   * Creates a folder (a closed group node) at the top level of the graph.
   */
  public GraphNode createFolder(EdgeSet graph) {
    GraphNode folder = createGroup(graph);
    folders.add(folder);
    return folder;
  }

  /**
   * Creates a folder node inside the given group.
   */
  public GraphNode createFolderUnder(GraphNode parent) {
    GraphNode folder = createFolder(graph);
    moveTo(folder, parent);
    return folder;
  }

  public boolean isFolder(GraphNode node) {
    return folders.contains(node);
  }

  /**
   * Creates an edge of the graph between the two nodes, wherever they lie in the hierarchy.
   */
  public app.graph.EdgeRef createEdge(GraphNode source, GraphNode target) {
    return graph.createEdge(source, target);
  }

  /**
   * Puts the node into the group, or at the top level for a null group.
   */
  public void moveTo(GraphNode node, GraphNode group) {
    GraphNode old = parents.remove(node);
    if (old != null) {
      children.get(old).remove(node);
    }
    if (group != null) {
      parents.put(node, group);
      children.computeIfAbsent(group, g -> new ArrayList<>()).add(node);
    }
  }

  public boolean isGroup(GraphNode node) {
    return groups.contains(node);
  }

  /**
   * A fresh cursor over the nodes in the group, in the order they were put there.
   */
  public NodeIterator getChildren(GraphNode group) {
    List<GraphNode> list = children.get(group);
    return new NodeIterator(list == null ? new GraphNode[0] : list.toArray(new GraphNode[0]));
  }

  /**
   * The group that holds the node, or null at the top level.
   */
  public GraphNode getParentOf(GraphNode node) {
    return parents.get(node);
  }

  /**
   * A data map telling for each node whether it is a group.
   */
  public DataMap createGroupMap() {
    return new BoolMap(this);
  }

  /**
   * A data map giving for each node the group that holds it.
   */
  public DataMap createParentMap() {
    return new ValueMap(this);
  }
}

package graphml.reader;

import a.c.EdgeRef;
import a.c.EdgeSet;
import a.c.GraphNode;
import app.graphml.io.MarkerInterface;
import a.d.a.b.ValueContext;
import a.table.EdgeRealizer;
import app.table.NodeRealizer;
import app.table.RouteEngine;
import a.table.model.GraphModel;

import java.util.Collection;
import java.util.Iterator;

/**
 * NodeCreator is able to handle the creation of nodes that need special
 * settings, e.g. folder and group nodes with their own realizer.
 */
public class NodeCreator implements a.d.a.b.CreatorDelegate {

    /**
     * Lazily loaded class, used as the key for the creation properties in the context.
     */
    static Class creationPropertiesClass;

    private a.d.a.b.CreatorDelegate delegate;

    public a.d.a.b.CreatorDelegate getDelegate() {
	return delegate;
    }

    /**
     * Creates a new NodeCreator instance using the default delegating creator,
     * i.e. DefaultCreatorDelegate.
     */
    public NodeCreator() {
	this(new DefaultCreatorDelegate());
    }

    /**
     * Creates a new NodeCreator instance using the given CreatorDelegate.
     */
    public NodeCreator(a.d.a.b.CreatorDelegate delegate) {
	this.delegate = delegate;
    }

    /**
     * Factory callback to create a new node in the target graph.
     *
     * @param context A context providing information about the current partial
     *                graph and additional informations that can be used to determine
     *                the correct type of node to create.
     */
    public a.c.GraphNode createNode(final a.d.a.b.ValueContext context) {
	// A node flagged as both folder and group becomes a folder, since that flag is checked first.
	// Without a GraphModel or creation properties, the delegate creates the node and no parent is
	// applied. In that case cp may be null when passed to applyNodeProperties.
	final EdgeSet graph = context.getGraph();
        final GraphModel provider = GraphModel.of(graph);

	final a.d.a.b.x cp = (a.d.a.b.x) context.getValue(creationPropertiesClass == null ? (creationPropertiesClass = loadClass("a.d.a.b.x")) : creationPropertiesClass);

	if (provider != null && cp != null) {
	    final boolean isFolder = cp.getFlag("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE");
	    final boolean isGroup = cp.getFlag("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE");

	    GraphNode parent = getGroupNode(context);

	    if (isFolder) {
		GraphNode node = parent == null
		  ? provider.createFolder(graph)
		  : provider.createFolderUnder(parent);
		applyFolderProperties(graph, node, cp);
		return node;
	    } else if (isGroup) {
		GraphNode node = parent == null
		  ? provider.createGroup(graph)
		  : provider.createGroupUnder(parent);
		applyGroupProperties(graph, node, cp);
		return node;
	    } else {
		GraphNode node = getDelegate().createNode(context);

		if (parent != null) {
		    provider.moveTo(node, parent);
		}

		applyNodeProperties(graph, node, cp);
		return node;
	    }
	} else  {
	    GraphNode node = getDelegate().createNode(context);
	    applyNodeProperties(graph, node, cp);
	    return node;
	}
    }

    /**
     * Looks up the group node to be used as parent for the current element
     * being generated.
     */
    protected GraphNode getGroupNode(final a.d.a.b.ValueContext context) {
	// With more than two ancestors, the second is the parent. For example, with three ancestors
	// the middle one is returned. With two or fewer, null means no group parent.
	final Collection ancestors = context.getNodes();
	if (ancestors.size() > 2) {
	    Iterator it = ancestors.iterator();
	    it.next();
	    return (GraphNode) it.next();
	} else {
	    return null;
	}
    }

    protected void applyNodeProperties(final EdgeSet graph, final GraphNode node, a.d.a.b.x cp) {
    }

    protected void applyFolderProperties(final EdgeSet graph, final GraphNode node, a.d.a.b.x cp) {
	applyRealizer(graph, node, cp);
    }

    protected void applyGroupProperties(final EdgeSet graph, final GraphNode node, final a.d.a.b.x cp) {
	applyRealizer(graph, node, cp);
    }

    /**
     * Casts the graph to RouteEngine. A null realizer leaves the node's realizer unchanged.
     */
    private void applyRealizer(final EdgeSet graph, final GraphNode node, final a.d.a.b.x cp) {
	final NodeRealizer realizer = (NodeRealizer)cp.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
	if (realizer != null) {
	    ((RouteEngine)graph).setNodeRealizer(node, realizer);
	}
    }

    /**
     * With a GraphModel, the edge is created from the two nodes only, so the port layouts are not
     * used. The realizer is applied on both paths.
     */
    public a.c.EdgeRef createEdge(ValueContext context, GraphNode source, MarkerInterface sportLayout, GraphNode target, MarkerInterface tportLayout) {
	final EdgeSet model = context.getGraph();
	GraphModel provider = GraphModel.of(model);
	final a.d.a.b.x cp = (a.d.a.b.x) context.getValue(creationPropertiesClass == null ? (creationPropertiesClass = loadClass("a.d.a.b.x")) : creationPropertiesClass);
	EdgeRef edge;

	if (provider != null) {
	    edge = provider.createEdge(source, target);
	} else {
	    edge = getDelegate().createEdge(context, source, sportLayout, target, tportLayout);
	}
	applyEdgeRealizer(model, edge, cp);
	return edge;
    }

    protected void applyEdgeRealizer(final EdgeSet model, final EdgeRef edge, a.d.a.b.x cp) {
	// Accepts a null cp. The realizer is replaced only when it is a different object from the
	// current one.
	final EdgeRealizer edgeRealizer = cp == null ? null : (EdgeRealizer)cp.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
	if (edgeRealizer != null && edgeRealizer != ((RouteEngine)model).getEdgeRealizer(edge)) {
	    ((RouteEngine)model).setEdgeRealizer(edge, edgeRealizer);
	}
    }

    public MarkerInterface getEdgeLayout(final ValueContext context, final GraphNode node) {
	return delegate.getEdgeLayout(context, node);
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, as in
     * GraphMLHandlers.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException x) {
	    throw new NoClassDefFoundError(x.getMessage());
	}
    }
}

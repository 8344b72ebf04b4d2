package graphml.reader;

import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graphml.io.MarkerInterface;
import app.graphml.io.input.DefaultCreatorDelegate;
import app.graphml.io.input.ValueContext;
import app.table.NodeRealizer;
import app.table.RouteEngine;
import app.imaging.model.GroupHierarchy;

import java.util.Collection;
import java.util.Iterator;

/**
 * NodeCreator is able to handle the creation of nodes that need special
 * settings, e.g. folder and group nodes with their own realizer.
 */
public class NodeCreator implements app.graphml.io.input.CreatorDelegate {

    private app.graphml.io.input.CreatorDelegate delegate;

    public app.graphml.io.input.CreatorDelegate getDelegate() {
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
    public NodeCreator(app.graphml.io.input.CreatorDelegate delegate) {
	this.delegate = delegate;
    }

    /**
     * Factory callback to create a new node in the target graph.
     *
     * @param context A context providing information about the current partial
     *                graph and additional informations that can be used to determine
     *                the correct type of node to create.
     */
    public GraphNode createNode(final ValueContext context) {
	// A node flagged as both folder and group becomes a folder, since that flag is checked first.
	// Without a GroupHierarchy or creation properties, the delegate creates the node and no parent is
	// applied. In that case cp may be null when passed to applyNodeProperties.
	final EdgeSet graph = context.getGraph();
        final GroupHierarchy provider = GroupHierarchy.getInstance(graph);

	final app.graphml.io.input.CreationProperties cp = (app.graphml.io.input.CreationProperties) context.getValue(app.graphml.io.input.CreationProperties.class);

	if (provider != null && cp != null) {
	    final boolean isFolder = cp.getFlag(GroupPropertiesProvider.IS_FOLDER_NODE);
	    final boolean isGroup = cp.getFlag(GroupPropertiesProvider.IS_GROUP_NODE);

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
    protected GraphNode getGroupNode(final ValueContext context) {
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

    protected void applyNodeProperties(final EdgeSet graph, final GraphNode node, app.graphml.io.input.CreationProperties cp) {
    }

    protected void applyFolderProperties(final EdgeSet graph, final GraphNode node, app.graphml.io.input.CreationProperties cp) {
	applyRealizer(graph, node, cp);
    }

    protected void applyGroupProperties(final EdgeSet graph, final GraphNode node, final app.graphml.io.input.CreationProperties cp) {
	applyRealizer(graph, node, cp);
    }

    /**
     * Casts the graph to RouteEngine. A null realizer leaves the node's realizer unchanged.
     */
    private void applyRealizer(final EdgeSet graph, final GraphNode node, final app.graphml.io.input.CreationProperties cp) {
	final NodeRealizer realizer = (NodeRealizer)cp.get(GroupPropertiesProvider.REALIZER);
	if (realizer != null) {
	    ((RouteEngine)graph).setNodeRealizer(node, realizer);
	}
    }

    /**
     * With a GroupHierarchy, the edge is created from the two nodes only, so the port layouts are not
     * used. The realizer is applied on both paths.
     */
    public EdgeRef createEdge(ValueContext context, GraphNode source, MarkerInterface sourcePort, GraphNode target, MarkerInterface targetPort) {
	final EdgeSet model = context.getGraph();
	GroupHierarchy provider = GroupHierarchy.getInstance(model);
	final app.graphml.io.input.CreationProperties cp = (app.graphml.io.input.CreationProperties) context.getValue(app.graphml.io.input.CreationProperties.class);
	EdgeRef edge;

	if (provider != null) {
	    edge = provider.createEdge(source, target);
	} else {
	    edge = getDelegate().createEdge(context, source, sourcePort, target, targetPort);
	}
	applyEdgeRealizer(model, edge, cp);
	return edge;
    }

    protected void applyEdgeRealizer(final EdgeSet model, final EdgeRef edge, app.graphml.io.input.CreationProperties cp) {
	// Accepts a null cp. The realizer is replaced only when it is a different object from the
	// current one.
	final app.table.EdgeRef edgeRealizer = cp == null ? null : (app.table.EdgeRef)cp.get(GroupPropertiesProvider.REALIZER);
	if (edgeRealizer != null && edgeRealizer != ((RouteEngine)model).getEdgeRealizer(edge)) {
	    ((RouteEngine)model).setEdgeRealizer(edge, edgeRealizer);
	}
    }

    public MarkerInterface createPort(final ValueContext context, final GraphNode node) {
	return delegate.createPort(context, node);
    }
}

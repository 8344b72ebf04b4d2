/*
 * Reads a parsed GraphML DOM into the context's graph in three passes. Key definitions are bound
 * first. Graph elements are then walked depth-first, creating nodes and ports through the creator
 * delegate. Only after that are the edge elements gathered during the walk turned into edges, so
 * an edge may refer to a node declared later or inside another nested graph. Nodes and ports are
 * kept in maps under their document ids and names so the edge pass can resolve them. Events reach
 * the context's listener in a fixed order from init to end.
 */
package app.graphml.io.input;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graphml.io.ElementScope;
import app.graphml.io.GraphMLConstants;
import app.graphml.io.MarkerInterface;
import app.graphml.io.XmlNamespaces;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One read of one document: keys first, then the graphs with their nodes and ports (nested
 * graphs included), then all edges, so that an edge may come before its nodes.
 */
final class GraphReader {
	private final GraphMLReader reader;
	private final ValueContext context;
	private final EventListener events;
	private final CreatorDelegate creator;
	/**
	 * Holds only keys whose for attribute names a known scope or is absent. This map drives the
	 * default pass in readData, and insertion order applies defaults in key document order.
	 */
	private final Map<String, ElementScope> keyScopes = new LinkedHashMap<String, ElementScope>();
	/**
	 * Every key id maps to the handlers its visitors pushed, including keys with an unknown scope,
	 * so their data elements are still read.
	 */
	private final Map<String, List<ValueHandler>> keyHandlers = new HashMap<String, List<ValueHandler>>();
	/**
	 * Node ids from all graph levels share one map, so an edge may join nodes of different nested
	 * graphs; a repeated id replaces the earlier node.
	 */
	private final Map<String, GraphNode> nodes = new HashMap<String, GraphNode>();
	/**
	 * Ports of each node by port name; a null port from the creator is still stored under its
	 * name.
	 */
	private final Map<GraphNode, Map<String, MarkerInterface>> ports = new HashMap<GraphNode, Map<String, MarkerInterface>>();
	/**
	 * Edge elements gathered during the graph walk, in document order, and read only once every
	 * node exists.
	 */
	private final List<Element> edges = new ArrayList<Element>();

	GraphReader(GraphMLReader reader, ValueContext context, CreatorDelegate creator) {
		this.reader = reader;
		this.context = context;
		this.events = context.events();
		this.creator = creator;
	}

	/**
	 * Event order: onInit with the document, onStart with the root, one key event per key, the
	 * events of the graph walk, the edge events, then onMap with no item once all values are
	 * mapped, then onExit and onEnd.
	 */
	void read(Document document) throws MappingException {
		Element root = document.getDocumentElement();
		if (!isGraphML(root, GraphMLConstants.graphmlTag)) {
			throw new MappingException("Not a GraphML document: " + root.getNodeName());
		}
		events.onInit(new Event(context, document));
		events.onStart(new Event(context, root));
		for (Element key : children(root, GraphMLConstants.keyTag)) {
			readKey(key);
		}
		// Data on the root element is assigned to the graph itself under GRAPHML scope; all keys
		// are bound by now, so their defaults apply.
		readData(root, context.getGraph(), ElementScope.GRAPHML);
		for (Element graph : children(root, GraphMLConstants.graphTag)) {
			readGraph(graph);
		}
		for (Element edge : edges) {
			readEdge(edge);
		}
		events.onMap(new Event(context, null));
		events.onExit(new Event(context, root));
		events.onEnd(new Event(context, document));
	}

	private void readKey(Element key) throws MappingException {
		// Visitors run first so the handlers they push are in place before the key's default is
		// taken and before fireKey dispatches the key event.
		BindingContext binding = new BindingContext(key, context);
		for (NodeVisitor visitor : reader.getVisitors()) {
			visitor.visit(binding);
		}
		String id = key.getAttribute(GraphMLConstants.idAttr);
		String scope = key.getAttribute(GraphMLConstants.forAttr);
		try {
			// The for value is upper-cased with Locale.ROOT so "node" maps to NODE under any
			// default locale; a missing for attribute makes the key apply to every scope.
			keyScopes.put(id, scope.length() == 0 ? ElementScope.ALL : ElementScope.fromName(scope.toUpperCase(Locale.ROOT)));
		} catch (IllegalArgumentException e) {
			// A scope this reader has no items of (hyperedge, endpoint): no defaults to give.
		}
		keyHandlers.put(id, binding.getHandlers());
		context.fireKey(new Event(context, key));
	}

	private void readGraph(Element graph) throws MappingException {
		// Each graph element pushes the graph onto the container stack and leave pops it, so enter
		// and leave must stay paired through the recursion.
		context.enter(context.getGraph());
		events.onEnter(new Event(context, graph));
		readData(graph, context.getGraph(), ElementScope.GRAPH);
		for (Element node : children(graph, GraphMLConstants.nodeTag)) {
			readNode(node);
		}
		// Only direct child edges are collected here; edges of nested graphs are added when
		// readNode recurses into them.
		edges.addAll(children(graph, GraphMLConstants.edgeTag));
		events.onLeave(new Event(context, graph));
		context.leave();
	}

	private void readNode(Element element) throws MappingException {
		events.onProcess(new Event(context, element));
		GraphNode node = creator.createNode(context);
		nodes.put(element.getAttribute(GraphMLConstants.idAttr), node);
		events.onNode(new Event(context, node));
		Map<String, MarkerInterface> nodePorts = new HashMap<String, MarkerInterface>();
		ports.put(node, nodePorts);
		// Ports get their data before the node's own data elements are read.
		for (Element portElement : children(element, GraphMLConstants.portTag)) {
			MarkerInterface port = creator.createPort(context, node);
			nodePorts.put(portElement.getAttribute(GraphMLConstants.nameAttr), port);
			if (port != null) {
				readData(portElement, port, ElementScope.PORT);
			}
		}
		readData(element, node, ElementScope.NODE);
		for (Element graph : children(element, GraphMLConstants.graphTag)) {
			// The node is pushed before readGraph pushes the graph, so inside a nested graph
			// getNodes lists the graph, then this node, then the outer graph.
			context.enter(node);
			readGraph(graph);
			context.leave();
		}
	}

	private void readEdge(Element element) throws MappingException {
		// node throws for an unknown id, so an edge to a missing node stops the read.
		GraphNode source = node(element.getAttribute(GraphMLConstants.sourceAttr));
		GraphNode target = node(element.getAttribute(GraphMLConstants.targetAttr));
		// A port name the node never declared finds nothing in its port map and yields null.
		EdgeRef edge = creator.createEdge(context,
			source, ports.get(source).get(element.getAttribute(GraphMLConstants.sourcePortAttr)),
			target, ports.get(target).get(element.getAttribute(GraphMLConstants.targetPortAttr)));
		events.onCreate(new Event(context, edge));
		readData(element, edge, ElementScope.EDGE);
	}

	private GraphNode node(String id) throws MappingException {
		GraphNode node = nodes.get(id);
		if (node == null) {
			throw new MappingException("Edge refers to unknown node " + id);
		}
		return node;
	}

	/**
	 * Maps the data elements of the item to the handlers of their keys. Keys without a binding and
	 * undefined keys are ignored. Keys of the item's scope that it has no data for give their
	 * default value.
	 */
	private void readData(Element owner, Object item, ElementScope scope) throws MappingException {
		// Ids of keys this item has data for, so the default pass below skips them.
		Set<String> given = new HashSet<String>();
		for (Element data : children(owner, GraphMLConstants.dataTag)) {
			String key = data.getAttribute("key");
			given.add(key);
			List<ValueHandler> handlers = keyHandlers.get(key);
			if (handlers != null) {
				for (ValueHandler handler : handlers) {
					// Each handler of the key parses the same data element itself, once per
					// handler. The handle event fires only for keys that have handlers.
					handler.assign(context, item, handler.parseNode(context, data));
				}
				events.onHandle(new Event(context, data));
			}
		}
		for (Map.Entry<String, ElementScope> key : keyScopes.entrySet()) {
			// Example: key d0 has for="node" and a default; node A has no d0 data and node B has
			// one. A gets the default, B keeps its parsed value, and an edge never gets d0. A key
			// without a default element makes assignDefault do nothing.
			if (!given.contains(key.getKey()) && (key.getValue() == scope || key.getValue() == ElementScope.ALL)) {
				for (ValueHandler handler : keyHandlers.get(key.getKey())) {
					handler.assignDefault(context, item);
				}
			}
		}
	}

	/**
	 * An element of the GraphML namespace with that name; a document read without namespaces
	 * passes on the name alone.
	 */
	private static boolean isGraphML(Node node, String name) {
		if (node.getNodeType() != Node.ELEMENT_NODE) {
			return false;
		}
		String ns = node.getNamespaceURI();
		// Without namespace awareness getLocalName is null, so the node name stands in and a null
		// namespace is accepted.
		String local = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
		return name.equals(local) && (ns == null || XmlNamespaces.graphmlUri.equals(ns));
	}

	static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		// Only direct children are scanned, in document order; deeper descendants of the same name
		// are not returned.
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (isGraphML(child, name)) {
				result.add((Element) child);
			}
		}
		return result;
	}

	static Element firstChild(Element parent, String name) {
		// Returns the first direct matching child, or null; ValueHandler uses this for a key's
		// default element.
		List<Element> result = children(parent, name);
		return result.isEmpty() ? null : result.get(0);
	}
}

/*
 * Builds a GraphML DOM for a graph and serializes it to a stream. Each write adds the writer's
 * listeners to the notifier and lets every source visitor register field bindings on a fresh
 * Source. A DocumentWriter then emits one key per field and the data of the graph, nodes and
 * edges, and a JAXP transformer saves the tree as indented UTF-8. Handlers looked up by type shape
 * the output: a NodeHierarchy nests group members into inner graphs, and a KeyFactory chooses key
 * ids. Events go through the single object passed to the constructor, which is both registry and
 * listener.
 */
package app.graphml.io.output;

import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.graphml.io.ElementScope;
import app.graphml.io.GraphMLConstants;
import app.graphml.io.TypedMap;
import app.graphml.io.ValueType;
import app.graphml.io.XmlNamespaces;
import app.graphml.io.input.DataMaps;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The GraphML writer: builds the document of a graph (DOM) and saves it. The visitors first
 * register the fields to write; each becomes a key definition, and each item of its scope with a
 * non-null value gets a data element.
 */
public class GraphMLWriter {
	/**
	 * Kept across writes; each write runs all of them again on a new Source.
	 */
	private final List<SourceVisitor> visitors = new ArrayList<SourceVisitor>();
	private final ChangeNotifier notifier;
	private final ChangeListener changes;
	private final TypedMap lookup = new TypedMap();
	/**
	 * Added to the notifier at the start of each write, before any event fires.
	 */
	private final List<ChangeListener> handlers = new ArrayList<ChangeListener>();
	private final Map<String, Object> properties = new HashMap<String, Object>();
	/**
	 * Set by write before the visitors run, so getGraph and getRegistry answer for the graph being
	 * written.
	 */
	private EdgeSet graph;

	/**
	 * @param listeners takes the listeners of a write and passes every event on to them
	 */
	public <N extends ChangeNotifier & ChangeListener> GraphMLWriter(N listeners) {
		this.notifier = listeners;
		this.changes = listeners;
	}

	public void addFactory(SourceVisitor visitor) {
		visitors.add(visitor);
	}

	/**
	 * Registers the handler of a type for the write: a {@link NodeHierarchy} makes group nodes
	 * hold nested graphs, a {@link KeyFactory} names the key definitions.
	 */
	public void register(Class type, Object handler) {
		lookup.put(type, handler);
	}

	public Object lookup(Class type) {
		return lookup.lookup(type);
	}

	/**
	 * Adds a component of the write, which its handlers find through {@link #lookup} under the
	 * component's class.
	 */
	public void addComponent(Object component) {
		lookup.put(component.getClass(), component);
	}

	/**
	 * The listeners that get every event of each write.
	 */
	public Collection<ChangeListener> getHandlers() {
		return handlers;
	}

	/**
	 * Keeps a property of the write.
	 */
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * The property the writer was given under this name, or null.
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * The graph being written.
	 */
	public EdgeSet getGraph() {
		return graph;
	}

	/**
	 * The data maps of the graph being written.
	 */
	public DataMaps getRegistry() {
		return new DataMaps(graph);
	}

	public void write(EdgeSet graph, OutputStream out) throws ProcessingException {
		this.graph = graph;
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The document is namespace-aware because DocumentWriter creates every element with
			// createElementNS in the GraphML namespace.
			factory.setNamespaceAware(true);
			document = factory.newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new ProcessingException("Cannot create a document: " + e.getMessage(), e);
		}
		for (ChangeListener handler : handlers) {
			notifier.addListener(handler);
		}
		// A new Source per write means fields registered by visitors apply only to this write;
		// their index order fixes key ids and the order of data elements.
		Source source = new Source(this);
		for (SourceVisitor visitor : visitors) {
			visitor.visit(source);
		}
		// The DOM is completed before the transformer runs, so a ProcessingException from a field
		// or listener returns before anything is written to out.
		new DocumentWriter(document, source, changes).write(graph);
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(out));
		} catch (TransformerException e) {
			throw new ProcessingException("Cannot save GraphML output: " + e.getMessage(), e);
		}
	}

	/**
	 * Builds the document of one write.
	 */
	private static final class DocumentWriter {
		private final Document document;
		private final List<FieldBinding> fields;
		private final List<ElementScope> scopes;
		private final ChangeListener changes;
		private final XmlOutput output;
		/**
		 * One write context is shared by every field. Its output is repointed with setElement
		 * before each field write, so a field always writes into the element just created.
		 */
		private final FieldWriter context;
		private final NodeHierarchy hierarchy;
		private final KeyFactory keys;

		DocumentWriter(Document document, Source source, ChangeListener changes) {
			this.document = document;
			this.fields = source.getFields();
			this.scopes = source.getScopes();
			this.changes = changes;
			this.output = new XmlOutput(document);
			this.context = new FieldWriter(output);
			// Looked up once per write. A null hierarchy writes every node at the top level, and a
			// null key factory gives ids d0, d1 and so on.
			this.hierarchy = (NodeHierarchy) source.getContext().lookup(NodeHierarchy.class);
			this.keys = (KeyFactory) source.getContext().lookup(KeyFactory.class);
		}

		private Element element(Element parent, String name) {
			Element element = document.createElementNS(XmlNamespaces.graphmlUri, name);
			parent.appendChild(element);
			return element;
		}

		void write(EdgeSet graph) throws ProcessingException {
			changes.notifyStart(new Change(graph));
			Element root = document.createElementNS(XmlNamespaces.graphmlUri, GraphMLConstants.graphmlTag);
			// Declares the GraphML namespace as the root's default namespace, so serialized child
			// elements carry no prefix.
			root.setAttributeNS(XmlNamespaces.xmlnsUri, "xmlns", XmlNamespaces.graphmlUri);
			document.appendChild(root);
			for (int i = 0; i < fields.size(); i++) {
				writeKey(root, i);
			}
			writeData(root, graph, ElementScope.GRAPHML);
			Element graphElement = element(root, GraphMLConstants.graphTag);
			graphElement.setAttribute(GraphMLConstants.idAttr, "G");
			graphElement.setAttribute(GraphMLConstants.edgeDefaultAttr, GraphMLConstants.directedValue);
			changes.notifyGraph(new Change(graph));
			writeData(graphElement, graph, ElementScope.GRAPH);
			// With a hierarchy, only parentless nodes are written here; the rest are written
			// inside their group's nested graph by writeNode.
			for (NodeIterator it = graph.nodes(); it.hasNext(); it.next()) {
				if (hierarchy == null || hierarchy.getParentOf(it.current()) == null) {
					writeNode(graphElement, graph, it.current());
				}
			}
			// All edges go into the top-level graph after every node, even edges between nodes of
			// nested graphs. Example: edge 3 from node 0 to node 5 gets id e3, source n0 and
			// target n5, matching the node ids.
			for (EdgeIterator it = graph.edges(); it.hasNext(); it.next()) {
				EdgeRef edge = it.current();
				Element element = element(graphElement, GraphMLConstants.edgeTag);
				element.setAttribute(GraphMLConstants.idAttr, "e" + edge.index());
				element.setAttribute(GraphMLConstants.sourceAttr, "n" + edge.tail().index());
				element.setAttribute(GraphMLConstants.targetAttr, "n" + edge.head().index());
				writeData(element, edge, ElementScope.EDGE);
			}
			changes.notifyFinish(new Change(graph));
		}

		/**
		 * Writes the node; a group node holds a nested graph with the nodes of the group.
		 */
		private void writeNode(Element graphElement, EdgeSet graph, GraphNode node) throws ProcessingException {
			Element element = element(graphElement, GraphMLConstants.nodeTag);
			element.setAttribute(GraphMLConstants.idAttr, "n" + node.index());
			// The node's data elements come before notifyNode and before its nested graph.
			writeData(element, node, ElementScope.NODE);
			changes.notifyNode(new Change(node));
			if (hierarchy != null && hierarchy.isGroup(node)) {
				Element inner = element(element, GraphMLConstants.graphTag);
				// The nested graph's id is the node id followed by a colon, for example n4: for
				// node 4.
				inner.setAttribute(GraphMLConstants.idAttr, "n" + node.index() + ":");
				inner.setAttribute(GraphMLConstants.edgeDefaultAttr, GraphMLConstants.directedValue);
				// Members are found by scanning every node and comparing the parent by reference,
				// so each group costs a full pass over the nodes; recursion depth follows group
				// depth.
				for (NodeIterator it = graph.nodes(); it.hasNext(); it.next()) {
					if (hierarchy.getParentOf(it.current()) == node) {
						writeNode(inner, graph, it.current());
					}
				}
			}
		}

		private String keyId(int i) {
			// The id depends only on the field index, so writeKey and writeData agree on it; for
			// example, field 2 gives d2 when there is no KeyFactory.
			return keys == null ? "d" + i : keys.keyId(i);
		}

		private void writeKey(Element root, int i) throws ProcessingException {
			FieldBinding field = fields.get(i);
			Element key = element(root, GraphMLConstants.keyTag);
			key.setAttribute(GraphMLConstants.idAttr, keyId(i));
			// The scope name is lower-cased with Locale.ROOT, so the output does not vary with the
			// default locale.
			key.setAttribute(GraphMLConstants.forAttr, scopes.get(i).getName().toLowerCase(Locale.ROOT));
			key.setAttribute(GraphMLConstants.attrNameAttr, field.getName());
			// Complex fields get no attr.type, because their content is written by their callback.
			if (field.getType() != ValueType.COMPLEX) {
				key.setAttribute(GraphMLConstants.attrTypeAttr, field.getType().getName().toLowerCase(Locale.ROOT));
			}
			if (field.getUri() != null) {
				key.setAttribute(GraphMLConstants.attrUriAttr, field.getUri());
			}
			if (field.isSet()) {
				// The default goes into a default child of the key, written by the same field
				// write used for data values.
				output.setElement(element(key, GraphMLConstants.defaultTag));
				field.write(context, field.getValue());
			}
			changes.notifyKey(new Change(field));
		}

		private void writeData(Element owner, Object item, ElementScope scope) throws ProcessingException {
			for (int i = 0; i < fields.size(); i++) {
				// A field registered for ALL gets data on graphml, graph, node and edge items
				// alike.
				if (scopes.get(i) != scope && scopes.get(i) != ElementScope.ALL) {
					continue;
				}
				Object value = fields.get(i).read(context, item);
				// When read returns null, the whole element is skipped, so no empty data element
				// is written and no notifyData fires.
				if (value != null) {
					Element data = element(owner, GraphMLConstants.dataTag);
					data.setAttribute("key", keyId(i));
					output.setElement(data);
					fields.get(i).write(context, value);
					changes.notifyData(new Change(item));
				}
			}
		}
	}
}

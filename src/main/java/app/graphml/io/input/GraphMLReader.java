package app.graphml.io.input;

import app.graph.EdgeSet;
import app.graphml.io.TypedMap;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The GraphML reader: parses a document (DOM, namespace aware) into a graph. Each key definition
 * is offered to the visitors, which bind value handlers to it; the data elements of the key then
 * go to those handlers.
 */
public class GraphMLReader {
	private final List<NodeVisitor> visitors = new ArrayList<NodeVisitor>();
	private final ListenerRegistry listeners;
	private final EventListener events;
	private final TypedMap handlers = new TypedMap();
	private final Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * @param dispatcher takes the listeners of a read and passes every event on to them
	 */
	public <D extends ListenerRegistry & EventListener> GraphMLReader(D dispatcher) {
		this.listeners = dispatcher;
		this.events = dispatcher;
	}

	public void addVisitor(NodeVisitor visitor) {
		visitors.add(visitor);
	}

	/**
	 * Adds a component of the read; one that is an {@link EventListener} gets every event of it.
	 * The read keeps no other kind of component.
	 */
	public void addComponent(Object component) {
		if (component instanceof EventListener) {
			listeners.addListener((EventListener) component);
		}
	}

	/**
	 * The reader itself, to which {@link #addComponent} adds.
	 */
	public GraphMLReader getComponents() {
		return this;
	}

	/**
	 * Registers the handler of a type, which the read finds through
	 * {@link ValueContext#getValue(Class)}.
	 */
	public void addHandler(Class type, Object handler) {
		handlers.put(type, handler);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	List<NodeVisitor> getVisitors() {
		return visitors;
	}

	/**
	 * The content of an element as a value: a fragment holding deep copies of its child nodes.
	 */
	public static Object fromNode(Node node) {
		DocumentFragment fragment = node.getOwnerDocument().createDocumentFragment();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			fragment.appendChild(child.cloneNode(true));
		}
		return fragment;
	}

	public void readStream(InputStream in, EdgeSet graph, ReadOptions options) throws MappingException {
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			document = factory.newDocumentBuilder().parse(in);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new MappingException("Cannot parse GraphML input: " + e.getMessage(), e);
		}
		readDocument(document, graph, options);
	}

	public void readDocument(Document document, EdgeSet graph, ReadOptions options) throws MappingException {
		ValueContext context = new ValueContext(graph, listeners, events);
		context.setHandlers(handlers);
		context.setProperties(properties);
		new GraphReader(this, context, options.getCreator()).read(document);
	}
}

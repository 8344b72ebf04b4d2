package app.graphml.io.input;

import app.graph.EdgeSet;
import app.graphml.io.ObjectLookup;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The state of one read that handlers and visitors see: the graph, the stack of enclosing
 * containers, the event listeners and the graph's data maps.
 */
public class ValueContext {
	private final EdgeSet graph;
	private final ListenerRegistry listeners;
	private final EventListener events;
	private final List<EventListener> visitors = new ArrayList<EventListener>();
	private final LinkedList<Object> containers = new LinkedList<Object>();
	private final Map<Class, Object> values = new HashMap<Class, Object>();
	private ObjectLookup handlers;
	private Map<String, Object> properties = Collections.emptyMap();

	ValueContext(EdgeSet graph, ListenerRegistry listeners, EventListener events) {
		this.graph = graph;
		this.listeners = listeners;
		this.events = events;
	}

	public EdgeSet getGraph() {
		return graph;
	}

	/**
	 * The enclosing containers of the element being read, innermost first: the graph for each
	 * graph element, and the node that holds a nested graph.
	 */
	public Collection getNodes() {
		return Collections.unmodifiableList(containers);
	}

	/**
	 * Listeners for the next key event only: the list is emptied when a key event is dispatched,
	 * so a listener that wants the following key event too adds itself again.
	 */
	public List<EventListener> getVisitors() {
		return visitors;
	}

	/**
	 * Listeners for every event of this read.
	 */
	public ListenerRegistry listeners() {
		return listeners;
	}

	/**
	 * The value this read holds for the type (such as the creation properties of the node being
	 * created), else the handler the reader has registered for it, else null.
	 */
	public Object getValue(Class type) {
		Object value = values.get(type);
		return value != null || handlers == null ? value : handlers.lookup(type);
	}

	/**
	 * Lets this read hold the value for the type; null drops it.
	 */
	public void setValue(Class type, Object value) {
		values.put(type, value);
	}

	void setHandlers(ObjectLookup handlers) {
		this.handlers = handlers;
	}

	/**
	 * The property the reader was given under this name, or null.
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}

	void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}

	public DataMaps lookups() {
		return new DataMaps(graph);
	}

	EventListener events() {
		return events;
	}

	void enter(Object container) {
		containers.addFirst(container);
	}

	void leave() {
		containers.removeFirst();
	}

	/**
	 * Sends the key event to the registered listeners, then to the visitors waiting for it.
	 */
	void fireKey(Event event) throws MappingException {
		events.onKey(event);
		List<EventListener> waiting = new ArrayList<EventListener>(visitors);
		visitors.clear();
		for (EventListener visitor : waiting) {
			visitor.onKey(event);
		}
	}
}

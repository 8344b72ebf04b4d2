package app.graphml.io.input;

/**
 * A parse event: the context of the read and the object it concerns (an element of the document,
 * a node, an edge, or null).
 */
public class Event {
	private final ValueContext context;
	private final Object item;

	public Event(ValueContext context, Object item) {
		this.context = context;
		this.item = item;
	}

	public ValueContext getContext() {
		return context;
	}

	public Object getItem() {
		return item;
	}
}

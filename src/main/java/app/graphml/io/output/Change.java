package app.graphml.io.output;

/**
 * A write event: the object being written (the graph, a node, an edge or a field), or null.
 */
public class Change {
	private final Object item;

	public Change(Object item) {
		this.item = item;
	}

	public Object getItem() {
		return item;
	}
}

package app.graphml.io.input;

import org.w3c.dom.Node;

/**
 * A data element to be turned into an object, and the object once a deserializer has made it.
 */
public class DeserializedObject {
	private final ValueContext context;
	private final Node node;
	private Object value;

	public DeserializedObject(ValueContext context, Node node) {
		this.context = context;
		this.node = node;
	}

	public ValueContext getContext() {
		return context;
	}

	/**
	 * The data element; its child nodes are the content.
	 */
	public Node getNode() {
		return node;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}

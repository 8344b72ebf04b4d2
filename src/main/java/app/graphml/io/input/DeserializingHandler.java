package app.graphml.io.input;

import org.w3c.dom.Node;

/**
 * Reads a complex value: the callback turns the data element's content into an object.
 */
public class DeserializingHandler extends ValueHandler {
	private final DeserializationCallback callback;

	public DeserializingHandler(DeserializationCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException {
		DeserializedObject object = new DeserializedObject(ctx, node);
		callback.deserialized(object);
		return object.getValue();
	}
}

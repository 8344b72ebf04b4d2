package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;
import org.w3c.dom.Node;

/**
 * Handle the binding to a string value
 */
public class StringValueHandler extends ValueHandler {
	/**
	 * No-Arg Ctor
	 */
	public StringValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException {
		// The whole text content, so an empty element gives the empty string.
		return node.getTextContent();
	}
}

/*
 * Parses an element's single text child as a Double and assigns it through the inherited writer as
 * a primitive double.
 */
package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Handle the binding to a double value
 */
public class DoubleValueHandler extends ValueHandler {
	/**
	 * No-Arg Ctor
	 */
	public DoubleValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException {
		node.normalize();
		Node child = node.getFirstChild();

		// An empty element or one whose first child is an element, such as a nested tag, is
		// rejected here.
		if( child==null 
			|| child.getNodeType()!=Node.TEXT_NODE ) {
			throw new MappingException("Invalid child content for value type double");
		}

		// Double.valueOf trims surrounding whitespace, but text such as "abc" throws
		// NumberFormatException, which is not wrapped in MappingException.
		return(Double.valueOf(child.getNodeValue()));
	}

	@Override
	protected void assign(ValueContext ctx, Object node, Object value) {
		super.writer().set(node, ((Double) value).doubleValue());
		
	}
}

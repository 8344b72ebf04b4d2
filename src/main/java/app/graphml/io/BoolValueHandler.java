/*
 * Parses an element's text child into a Boolean and assigns it through the inherited writer as a
 * primitive boolean.
 */
package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Handle the binding to a bool value
 */
public class BoolValueHandler extends ValueHandler 
{
	/**
	 * No-Arg Ctor
	 */
	public BoolValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException {
		// Merges adjacent text nodes so the first child holds the element's whole text.
		node.normalize();
		Node child = node.getFirstChild();

		if( child==null 
			|| child.getNodeType()!=Node.TEXT_NODE ) {
			throw new MappingException("Invalid child content for value type bool");
		}

		// Boolean.valueOf gives true only for "true" in any letter case; any other text, such as
		// "1" or "yes", becomes false.
		return(Boolean.valueOf(child.getNodeValue()));
	}

	@Override
	protected void assign(ValueContext ctx, Object node, Object value) {
		super.writer().set(node, ((Boolean) value).booleanValue());
	}

	
}

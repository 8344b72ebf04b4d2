/*
 * Parses an element's single text child as a Float and assigns it through the inherited writer as
 * a primitive float.
 */
package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Handle the binding to a float value
 */
public class FloatValueHandler extends ValueHandler {
	/**
	 * No-Arg Ctor
	 */
	public FloatValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException {
		// Normalizing first joins split text nodes, so a value such as "2.5" split across nodes is
		// read whole.
		node.normalize();
		Node child = node.getFirstChild();

		if( child==null 
			|| child.getNodeType()!=Node.TEXT_NODE ) {
			throw new MappingException("Invalid child content for value type float");
		}

		// Float.valueOf trims whitespace; text that is not a number throws NumberFormatException
		// rather than MappingException.
		return(Float.valueOf(child.getNodeValue()));
	}

	@Override
	protected void assign(ValueContext ctx, Object node, Object value) {
		super.writer().set(node, ((Float) value).floatValue());
		
	}
}

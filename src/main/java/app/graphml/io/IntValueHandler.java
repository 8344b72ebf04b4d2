/*
 * Parses an element's single text child as an Integer and assigns it through the inherited writer
 * as a primitive int.
 */
package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Handle the binding to a int type
 */
public class IntValueHandler extends ValueHandler {
	/**
	 * No-Arg Ctor
	 */
	public IntValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException 
	{
		// Normalizing first joins split text nodes, so the first child holds the full digit
		// string.
		node.normalize();
		Node child = node.getFirstChild();

		if( child==null 
			|| child.getNodeType()!=Node.TEXT_NODE ) {
			throw new MappingException("Invalid child content for value type int");
		}

		// Integer.valueOf does not trim: " 42", "4.0" and values outside the int range all throw
		// NumberFormatException.
		return(Integer.valueOf(child.getNodeValue()));
	}

	@Override
	protected void assign(ValueContext ctx, Object node, Object value) {
		super.writer().set(node, ((Integer) value).intValue());	
	}

}

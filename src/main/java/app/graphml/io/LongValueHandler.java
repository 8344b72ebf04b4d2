/*
 * Parses an element's single text child as a Long; unlike the other typed handlers here, it leaves
 * assignment to the inherited ValueHandler.
 */
package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Handle the binding to a long type
 */
public class LongValueHandler extends ValueHandler {
	/**
	 * No-Arg Ctor
	 */
	public LongValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException 
	{
		node.normalize();
		Node child = node.getFirstChild();

		if( child==null 
			|| child.getNodeType()!=Node.TEXT_NODE ) {
			throw new MappingException("Invalid child content for value type long");
		}

		// Long.valueOf accepts neither whitespace nor decimals, so "7 " or "7.0" throw
		// NumberFormatException rather than MappingException.
		return(Long.valueOf(child.getNodeValue()));
	}

}

package app.graphml.io;

import app.graphml.io.input.MappingException;
import app.graphml.io.input.GraphMLReader;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.ValueHandler;

import org.w3c.dom.Node;

/**
 * Handle the binding to a node type
 */
public class NodeValueHandler extends ValueHandler {
	/**
	 * No-Arg Ctor
	 */
	public NodeValueHandler() {
		super();
	}

	@Override
	protected Object parseNode(ValueContext ctx, Node node) throws MappingException 
	{
		// No normalization or text check is done here. Converting the whole node is left to
		// GraphMLReader.
		return(GraphMLReader.fromNode(node));
	}


}

package app.graphml.io.input;

import app.graph.DataAcceptor;
import app.graphml.io.GraphMLConstants;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the values of one key: parses each data element and hands the value to its acceptor. As a
 * key handler it takes the key definition's default value.
 */
public abstract class ValueHandler implements KeyHandler {
	private DataAcceptor acceptor;
	private Object defaultValue;
	private boolean hasDefault;

	public ValueHandler() {
	}

	/**
	 * Parses the value held by a data (or default) element.
	 */
	protected abstract Object parseNode(ValueContext ctx, Node node) throws MappingException;

	/**
	 * Hands the value of the item to the acceptor.
	 */
	protected void assign(ValueContext ctx, Object item, Object value) {
		writer().set(item, value);
	}

	protected DataAcceptor writer() {
		return acceptor;
	}

	public void setAcceptor(DataAcceptor acceptor) {
		this.acceptor = acceptor;
	}

	/**
	 * Parses the key definition's default element, if it has one.
	 */
	public void handle(ValueContext context, Element keyDefinition) throws MappingException {
		Element element = GraphReader.firstChild(keyDefinition, GraphMLConstants.defaultTag);
		if (element != null) {
			defaultValue = parseNode(context, element);
			hasDefault = true;
		}
	}

	/**
	 * Gives the item the key's default value, if there is one.
	 */
	void assignDefault(ValueContext ctx, Object item) {
		if (hasDefault) {
			assign(ctx, item, defaultValue);
		}
	}
}

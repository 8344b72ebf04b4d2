package app.graphml.io.input;

import org.w3c.dom.Element;

/**
 * Takes what it needs from a key definition.
 */
public interface KeyHandler {
	void handle(ValueContext context, Element keyDefinition) throws MappingException;
}

package app.graphml.io.input;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * One key definition offered to the reader's visitors. A visitor that binds the key pushes a value
 * handler, which then reads every data element of that key.
 */
public class BindingContext {
	private final Element key;
	private final ValueContext context;
	private final List<ValueHandler> handlers = new ArrayList<ValueHandler>();
	private boolean handled;

	BindingContext(Element key, ValueContext context) {
		this.key = key;
		this.context = context;
	}

	/**
	 * The key element, with its attr.name, attr.type and for attributes.
	 */
	public Element getKey() {
		return key;
	}

	public ValueContext context() {
		return context;
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	/**
	 * Adds a handler for the key's data and marks the key handled.
	 */
	public void pushHandler(ValueHandler handler) {
		handlers.add(handler);
		handled = true;
	}

	List<ValueHandler> getHandlers() {
		return handlers;
	}
}

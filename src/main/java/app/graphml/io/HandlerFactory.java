package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

/**
 * Provide a ValueHandler
 */
interface HandlerFactory {
	/**
	 * Get a ValueHandler for this node
	 *
	 * @param context the node
	 * @return the handler
	 */
	ValueHandler createHandler(BindingContext context);
}

/*
 * HandlerFactory that ignores the context and returns Binder.handlerFor for the value type fixed
 * at construction.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

class ValueHandlerProvider implements HandlerFactory {
	private final ValueType valueType;
	private final Binder binder;


	ValueHandlerProvider(
		final Binder binder,
		final ValueType valueType
		) {
		super();
		this.binder = binder;
		this.valueType = valueType;
	}


	public ValueHandler createHandler(BindingContext context) {
		return Binder.handlerFor(valueType);
	}

}

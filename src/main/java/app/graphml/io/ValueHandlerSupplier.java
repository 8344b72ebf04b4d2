/*
 * HandlerFactory that never consults the context; each call returns Binder.handlerFor for the
 * value type given to the constructor.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

class ValueHandlerSupplier implements HandlerFactory
{
	private final ValueType valueType;
	private final Binder binder;


	ValueHandlerSupplier(
		final Binder binder,
		final ValueType valueType
		) {
		super();
		this.binder = binder;
		this.valueType = valueType;
	}


	@Override
	public ValueHandler createHandler(BindingContext context) {
		return Binder.handlerFor(valueType);
	}
}

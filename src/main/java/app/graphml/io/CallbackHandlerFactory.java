/*
 * HandlerFactory that gives every binding context its own new DeserializingHandler, all wrapping
 * the single callback passed to the constructor.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.DeserializingHandler;
import app.graphml.io.input.ValueHandler;

class CallbackHandlerFactory implements HandlerFactory
{
	private final DeserializationCallback deserializationCallback;
	private final Binder binder;


	CallbackHandlerFactory(
		final Binder binder, 
		final DeserializationCallback deserializationCallback
		) {
		super();
		this.binder = binder;
		this.deserializationCallback = deserializationCallback;
	}


	/**
	 * The context is never consulted, so every call builds an identical handler around the same
	 * callback.
	 */
	public ValueHandler createHandler(final BindingContext ignored) {
		return new DeserializingHandler(this.deserializationCallback);
	}


}

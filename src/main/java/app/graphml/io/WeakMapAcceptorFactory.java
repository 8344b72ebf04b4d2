/*
 * AcceptorFactory that ignores the context and returns a new WeakHashMap wrapped by
 * SynchronizedMaps.synchronizedMap on every call, so no two contexts share state.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graph.DataAcceptor;
import app.util.SynchronizedMaps;

import java.util.WeakHashMap;

class WeakMapAcceptorFactory implements AcceptorFactory
{
	private final Binder binder;
	
	WeakMapAcceptorFactory(
		final Binder binder
		) {
		super();
		this.binder = binder;
	}


	public DataAcceptor acceptorFor(BindingContext context) {
		return SynchronizedMaps.synchronizedMap( new WeakHashMap() );
	}

	
}

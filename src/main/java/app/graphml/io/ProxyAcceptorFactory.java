/*
 * AcceptorFactory that ignores the context and returns a fresh SynchronizedMaps-wrapped
 * WeakHashMap on each call, so its entries go when their keys become otherwise unreachable.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graph.DataAcceptor;
import app.util.SynchronizedMaps;

import java.util.WeakHashMap;

class ProxyAcceptorFactory implements AcceptorFactory
{
	private final Binder binder;

	
	ProxyAcceptorFactory(
		final Binder binder
		) {
		super();
		this.binder = binder;
	}


	public DataAcceptor acceptorFor(BindingContext context) {
		return SynchronizedMaps.synchronizedMap( new WeakHashMap() );
	}

}

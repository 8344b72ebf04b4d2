/*
 * AcceptorFactory that ignores the context and on every call returns a new WeakHashMap wrapped by
 * SynchronizedMaps.synchronizedMap. Each entry lasts only while its key is otherwise reachable.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graph.DataAcceptor;
import app.util.SynchronizedMaps;

import java.util.WeakHashMap;

class MapAcceptorFactory implements AcceptorFactory
{
	private final Binder binder;


	MapAcceptorFactory(
		final Binder binder
		) {
		super();
		this.binder = binder;
	}


	public DataAcceptor acceptorFor(final BindingContext context) {
		return SynchronizedMaps.synchronizedMap( new WeakHashMap() );
	}


}

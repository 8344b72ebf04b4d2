/*
 * AcceptorFactory that returns whatever the context's lookups hold under the provider key, cast to
 * DataAcceptor.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graph.DataAcceptor;

class ProviderAcceptorFactory implements AcceptorFactory
{
	private final Object dataProviderKey;
	private final Binder binder;


	ProviderAcceptorFactory(
		final Binder binder, 
		final Object dataProviderKey
		) {
		super();
		this.binder = binder;
		this.dataProviderKey = dataProviderKey;
	}


	public DataAcceptor acceptorFor(final BindingContext context) {
		// A value that is not a DataAcceptor throws ClassCastException; a null result passes
		// through, and ConditionalProcessor treats null as having no acceptor.
		return (DataAcceptor) context.context().lookups().lookup(dataProviderKey);
	}


}

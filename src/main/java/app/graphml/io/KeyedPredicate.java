/*
 * NodePredicate that accepts a context only when a DataAcceptor is registered under the provider
 * key and the context's key matches the configured name, value type and scope.
 */
package app.graphml.io;

import app.graph.DataAcceptor;
import app.graphml.io.input.BindingContext;

class KeyedPredicate implements NodePredicate
{
	private final Object dataProviderKey;
	private final String name;
	private final ValueType valueType;
	private final ElementScope scope;
	private final Binder binder;


	KeyedPredicate(
		final Binder binder,
		final Object dataProviderKey,
		final String name,
		final ValueType valueType,
		final ElementScope scope
		) {
		super();
		this.binder = binder;
		this.dataProviderKey = dataProviderKey;
		this.name = name;
		this.valueType = valueType;
		this.scope = scope;
	}


	public boolean test(final BindingContext ctx) {
		// The checks short-circuit in order, so no key matching runs when the lookup is null or is
		// not a DataAcceptor.
		return ctx.context().lookups().lookup(this.dataProviderKey) instanceof DataAcceptor
			&& Binder.matches(
				ctx.getKey(),
				this.name
			)
			&& Binder.matches(
				ctx.getKey(),
				this.valueType
			)
			&& Binder.matches(
				ctx.getKey(),
				this.scope
			)
		;
	}

}

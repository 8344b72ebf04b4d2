/*
 * NodePredicate that accepts a binding context whose key matches the configured name under
 * Binder.matches; value type and scope are not checked.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class NamePredicate implements NodePredicate
{
	private final String name;
	private final Binder binder;


	NamePredicate(
		final Binder binder,
		final String name
		) {
		super();
		this.binder = binder;
		this.name = name;
	}


	public boolean test(final BindingContext ctx) {
		return Binder.matches(
			ctx.getKey(),
			this.name
		);
	}


}

/*
 * A MatchPredicate whose matches returns true for every Source, null included, without looking at
 * it.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

class AlwaysMatch implements MatchPredicate
{	
	private final Binder binder;


	AlwaysMatch(
		final Binder binder
		) {
		super();
		this.binder = binder;
	}


	public boolean matches(Source source) {
		return true;
	}
}

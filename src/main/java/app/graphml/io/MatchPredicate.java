package app.graphml.io;

import app.graphml.io.output.Source;

/**
 * Single-method test deciding whether an output Source is accepted.
 */
interface MatchPredicate
{
	boolean matches(Source source);
}

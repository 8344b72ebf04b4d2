/*
 * Match predicate that accepts any source: matches ignores its argument and always returns true.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

class AcceptAllPredicate
  implements MatchPredicate
{
  AcceptAllPredicate(Binder owner) {
    binder = owner;
  }

  public boolean matches(Source source) {
    return true;
  }

  private final Binder binder;
}

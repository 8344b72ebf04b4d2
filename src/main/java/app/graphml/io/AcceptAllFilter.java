/*
 * Match predicate whose matches returns true for every source, so it filters nothing out.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

class AcceptAllFilter
  implements MatchPredicate {
  AcceptAllFilter(Binder owner) {
    binder = owner;
  }

  public boolean matches(Source src) {
    return true;
  }

  private final Binder binder;
}

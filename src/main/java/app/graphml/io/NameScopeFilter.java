/*
 * Node predicate accepting a binding context only when its key matches both the configured name
 * and scope; the scope check runs only after the name matches.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class NameScopeFilter implements NodePredicate {
  public boolean test(BindingContext context) {
    return Binder.matches(context.getKey(), name) && Binder.matches(context.getKey(), scope);
  }
  
  NameScopeFilter(Binder owner, String name, ElementScope scope) {
    binder = owner;
    this.name = name;
    this.scope = scope;
  }
  
  private final String name;
  
  private final ElementScope scope;
  
  private final Binder binder;
}

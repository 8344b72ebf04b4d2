/*
 * Node predicate accepting a binding context whose key matches the configured name, scope and
 * value type, checked in that order; evaluation stops at the first check that fails.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class NameScopeTypeFilter
  implements NodePredicate
{
  NameScopeTypeFilter(Binder owner, String name, ElementScope scope, ValueType type)
  {
    binder = owner;
    this.name = name;
    this.scope = scope;
    valueType = type;
  }

  public boolean test(BindingContext context) {
    return Binder.matches(context.getKey(), name) && 
      Binder.matches(context.getKey(), scope) && 
      Binder.matches(context.getKey(), valueType);
  }

  private final String name;

  private final ElementScope scope;

  private final ValueType valueType;

  private final Binder binder;
}

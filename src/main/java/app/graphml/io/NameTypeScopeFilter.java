/*
 * Node predicate accepting a binding context whose key matches the configured name, value type and
 * scope, in that order, stopping at the first mismatch; it tests what NameScopeTypeFilter tests
 * with type before scope.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class NameTypeScopeFilter
  implements NodePredicate
{
  NameTypeScopeFilter(Binder owner, String name, ValueType type, ElementScope scope)
  {
    binder = owner;
    this.name = name;
    valueType = type;
    this.scope = scope;
  }

  public boolean test(BindingContext context) {
    return Binder.matches(context.getKey(), name) && 
      Binder.matches(context.getKey(), valueType) && 
      Binder.matches(context.getKey(), scope);
  }

  private final String name;

  private final ValueType valueType;

  private final ElementScope scope;

  private final Binder binder;
}

/*
 * Handler factory that asks Binder.handlerFor for the handler of the value type fixed at
 * construction, on every call and whatever the context.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

class ValueTypeFactory
  implements HandlerFactory {
  public ValueHandler createHandler(BindingContext context) {
    return Binder.handlerFor(valueType);
  }

  ValueTypeFactory(Binder owner, ValueType valueType) {
    binder = owner;
    this.valueType = valueType;
  }

  private final ValueType valueType;

  private final Binder binder;
}

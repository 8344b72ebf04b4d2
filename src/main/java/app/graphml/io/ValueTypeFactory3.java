/*
 * Handler factory returning Binder.handlerFor of its configured value type for any binding
 * context; the context argument is ignored.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

class ValueTypeFactory3 implements HandlerFactory {
  public ValueHandler createHandler(BindingContext context) {
    return Binder.handlerFor(valueType);
  }

  ValueTypeFactory3(Binder binder, ValueType valueType) {
    this.binder = binder;
    this.valueType = valueType;
  }

  private final ValueType valueType;

  private final Binder binder;
}

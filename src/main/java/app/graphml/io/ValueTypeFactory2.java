package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

class ValueTypeFactory2 implements HandlerFactory {
  /**
   * The handler depends only on the value type.
   */
  public ValueHandler createHandler(BindingContext bc) {
    return Binder.handlerFor(valueType);
  }

  ValueTypeFactory2(Binder binder, ValueType vt) {
    this.binder = binder;
    valueType = vt;
  }

  private final ValueType valueType;

  private final Binder binder;
}

/*
 * Builds a fresh handler from Binder.handlerFor for the fixed value type on each call; a type
 * other than the primitives or string gets a NodeValueHandler.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.ValueHandler;

class MapperHandlerFactory implements HandlerFactory {
  /**
   * The handler depends only on the value type.
   */
  public ValueHandler createHandler(BindingContext context) {
    return Binder.handlerFor(valueType);
  }

  MapperHandlerFactory(Binder binder, ValueType valueType) {
    this.binder = binder;
    this.valueType = valueType;
  }

  private final ValueType valueType;

  private final Binder binder;
}

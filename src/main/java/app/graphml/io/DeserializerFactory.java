/*
 * Handler factory that creates a new deserializing handler on each call, all of them sharing the
 * one callback given at construction. The binding context argument is not used.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.DeserializingHandler;
import app.graphml.io.input.ValueHandler;

class DeserializerFactory implements HandlerFactory {
  DeserializerFactory(Binder owner, DeserializationCallback callBack) {
    binder = owner;
    deserializationCallback = callBack;
  }
  
  public ValueHandler createHandler(BindingContext context) {
    return new DeserializingHandler(deserializationCallback);
  }
  
  private final DeserializationCallback deserializationCallback;
  
  private final Binder binder;
}

/*
 * Deserialization callback that passes each object it is given straight to the owning binder's
 * onDeserialized; a mapping exception from the binder reaches the caller.
 */
package app.graphml.io;

import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.MappingException;

class DeserializationForwarder
  implements DeserializationCallback {
  DeserializationForwarder(Binder owner) throws MappingException {
    binder = owner;
  }
  
  public void deserialized(DeserializedObject object) throws MappingException {
    binder.onDeserialized(object);
  }
  
  private final Binder binder;
}

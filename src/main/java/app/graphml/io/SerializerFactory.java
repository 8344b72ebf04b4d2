/*
 * Field factory that builds a new field writer on every call, set up with the name, scope, type,
 * serialization callback and URI fixed at construction. The source argument is not read, so every
 * source gets an identical but separate writer.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;
import app.graphml.io.output.SerializationCallback;
import app.graphml.io.output.Source;

class SerializerFactory
  implements FieldFactory {
  public FieldBinding create(Source source) {
    FieldWriter writer = new FieldWriter(name, scope, type);
    writer.setCallback(serializationCallback);
    writer.setUri(uri);
    // Every writer starts without a default value.
    writer.setSet(false);
    return writer;
  }

  SerializerFactory(Binder owner, String name, ElementScope scope, ValueType type, SerializationCallback callBack, String uri) {
    binder = owner;
    this.name = name;
    this.scope = scope;
    this.type = type;
    serializationCallback = callBack;
    this.uri = uri;
  }

  private final String name;

  private final ElementScope scope;

  private final ValueType type;

  private final SerializationCallback serializationCallback;

  private final String uri;

  private final Binder binder;
}

/*
 * Gives every binding context the acceptor fixed at construction, so all keys matched by
 * Binder.addInputDeserializer send their deserialized values to that one acceptor.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class DeserializedAcceptorFactory implements AcceptorFactory {
  /**
   * Returns the same acceptor for every context.
   */
  public app.graph.DataAcceptor acceptorFor(BindingContext bc) {
    return dataAcceptor;
  }

  DeserializedAcceptorFactory(Binder binder, app.graph.DataAcceptor dataAcceptor) {
    this.binder = binder;
    this.dataAcceptor = dataAcceptor;
  }

  private final app.graph.DataAcceptor dataAcceptor;

  private final Binder binder;
}

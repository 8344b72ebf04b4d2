/*
 * Acceptor factory that hands back the one acceptor given at construction for every binding
 * context, without looking at the context.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class AcceptorFactoryAlt
  implements AcceptorFactory {
  public app.graph.DataAcceptor acceptorFor(BindingContext context) {
    return dataAcceptor;
  }

  AcceptorFactoryAlt(Binder owner, app.graph.DataAcceptor dataAcceptor) {
    binder = owner;
    this.dataAcceptor = dataAcceptor;
  }

  private final app.graph.DataAcceptor dataAcceptor;

  private final Binder binder;
}

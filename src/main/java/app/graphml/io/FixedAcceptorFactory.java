/*
 * Acceptor factory bound to one data acceptor at construction; acceptorFor returns that same
 * instance for any binding context it is asked about.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

class FixedAcceptorFactory implements AcceptorFactory {
  FixedAcceptorFactory(Binder owner, app.graph.DataAcceptor dataAcceptor) {
    this.binder = owner;
    this.dataAcceptor = dataAcceptor;
  }
  
  public app.graph.DataAcceptor acceptorFor(BindingContext context) {
    return dataAcceptor;
  }
  
  private final app.graph.DataAcceptor dataAcceptor;
  
  private final Binder binder;
}

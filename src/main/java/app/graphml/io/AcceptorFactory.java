/*
 * Supplies the data acceptor to use for a given binding context.
 */
package app.graphml.io;

interface AcceptorFactory {
  app.graph.DataAcceptor acceptorFor(app.graphml.io.input.BindingContext context);
}

/*
 * Node visitor that hands every visited binding context to the owning binder's bindContext,
 * propagating any mapping exception.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.MappingException;

class ReaderCallback implements app.graphml.io.input.NodeVisitor {
  public void visit(BindingContext context) throws MappingException {
    binder.bindContext(context);
  }
  
  ReaderCallback(Binder owner) throws MappingException {
    binder = owner;
  }
  
  private final Binder binder;
}

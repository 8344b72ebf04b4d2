/*
 * Source visitor that forwards every visited source to the owning binder's process method,
 * propagating any processing exception.
 */
package app.graphml.io;

import app.graphml.io.output.ProcessingException;
import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;

class ElementCallback implements SourceVisitor {
  ElementCallback(Binder owner) throws ProcessingException {
    binder = owner;
  }
  
  public void visit(Source source) throws ProcessingException {
    binder.process(source);
  }
  
  private final Binder binder;
}

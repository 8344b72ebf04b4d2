/*
 * Visitor that, on a mapper event, stores the mapper given at construction into the owning
 * conditional processor's mapper future through setValue, ignoring the event itself.
 */
package app.graphml.io;

import app.graphml.io.input.Event;
import app.graphml.io.input.VisitorAdapter;

class MapperCallback extends VisitorAdapter {
  MapperCallback(ConditionalProcessor owner, app.graph.DataAcceptor mapper) {
    super();
    processor = owner;
    this.mapper = mapper;
  }
  
  public void visitMapper(Event event) {
    ConditionalProcessor.getMapperFuture(processor).setValue(mapper);
  }
  
  private final app.graph.DataAcceptor mapper;
  
  private final ConditionalProcessor processor;
}

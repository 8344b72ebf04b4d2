/*
 * Visitor that, on each key event, passes the stored value context and key definition element to
 * the key handler, then adds itself to that context's visitors.
 */
package app.graphml.io;

import app.graphml.io.input.Event;
import app.graphml.io.input.KeyHandler;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.VisitorAdapter;

import org.w3c.dom.Element;

class KeyDefinitionCallback extends VisitorAdapter {
  KeyDefinitionCallback(KeyHandler keyHandler, ValueContext context, Element keyDefinition) throws MappingException {
    super();
    handler = keyHandler;
    this.context = context;
    this.keyDefinition = keyDefinition;
  }
  
  public void visitKey(Event event) throws MappingException {
    handler.handle(context, keyDefinition);
    // Runs only after handle returns; if handle throws, this visitor is not added.
    context.getVisitors().add(this);
  }
  
  private final KeyHandler handler;
  
  private final ValueContext context;
  
  private final Element keyDefinition;
}

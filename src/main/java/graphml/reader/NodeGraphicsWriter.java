package graphml.reader;

import app.graphml.io.ElementScope;

/**
 * Writes the key that holds the node realizers.
 */
final class NodeGraphicsWriter extends GraphicsFactory {

    NodeGraphicsWriter(GraphMLHandlers handlers) {
        super(handlers, Markup.NODE_GRAPHICS, ElementScope.NODE);
    }
}

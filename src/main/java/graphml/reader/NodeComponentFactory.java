package graphml.reader;

import app.graphml.io.ElementScope;

/**
 * Writes the key that holds the node realizers.
 */
final class NodeComponentFactory extends GraphicsFactory {

    NodeComponentFactory(GraphMLHandlers handlers) {
        super(handlers, Markup.NODE_GRAPHICS, ElementScope.NODE);
    }
}

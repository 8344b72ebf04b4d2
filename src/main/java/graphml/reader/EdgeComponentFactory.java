package graphml.reader;

import app.graphml.io.ElementScope;

/**
 * Writes the key that holds the edge items.
 */
final class EdgeComponentFactory extends GraphicsFactory {

    EdgeComponentFactory(GraphMLHandlers handlers) {
        super(handlers, Markup.EDGE_GRAPHICS, ElementScope.EDGE);
    }
}

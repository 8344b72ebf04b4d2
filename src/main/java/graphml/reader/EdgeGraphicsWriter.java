package graphml.reader;

import app.graphml.io.ElementScope;

/**
 * Writes the key that holds the edge items.
 */
final class EdgeGraphicsWriter extends GraphicsFactory {

    EdgeGraphicsWriter(GraphMLHandlers handlers) {
        super(handlers, Markup.EDGE_GRAPHICS, ElementScope.EDGE);
    }
}

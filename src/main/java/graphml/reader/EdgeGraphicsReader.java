package graphml.reader;

import app.graphml.io.GraphMLConstants;

/**
 * Binds the key that holds the edge items.
 */
final class EdgeGraphicsReader extends GraphicsVisitor {

    EdgeGraphicsReader(GraphMLHandlers handlers) {
        super(handlers, Markup.EDGE_GRAPHICS, GraphMLConstants.edgeTag);
    }
}

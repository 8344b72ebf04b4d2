package graphml.reader;

import app.graphml.io.GraphMLConstants;

/**
 * Binds the key that holds the node realizers.
 */
final class NodeGraphicsReader extends GraphicsVisitor {

    NodeGraphicsReader(GraphMLHandlers handlers) {
        super(handlers, Markup.NODE_GRAPHICS, GraphMLConstants.nodeTag);
    }
}

package graphml.reader;

import app.graphml.io.GraphMLConstants;

/**
 * Binds the key that holds the node realizers.
 */
final class NodeSerializerVisitor extends GraphicsVisitor {

    NodeSerializerVisitor(GraphMLHandlers handlers) {
        super(handlers, Markup.NODE_GRAPHICS, GraphMLConstants.nodeTag);
    }
}

package graphml.reader;

/**
 * Reads the node realizer of a data element.
 */
final class NodeResolver extends RealizerResolver {

    NodeResolver(GraphMLHandlers handlers) {
        super(Markup.NODE_REALIZER);
    }
}

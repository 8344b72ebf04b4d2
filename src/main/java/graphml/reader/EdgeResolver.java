package graphml.reader;

/**
 * Reads the configurable edge item of a data element.
 */
final class EdgeResolver extends RealizerResolver {

    EdgeResolver(GraphMLHandlers handlers) {
        super(Markup.EDGE_REALIZER);
    }
}

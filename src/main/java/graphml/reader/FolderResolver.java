package graphml.reader;

/**
 * Reads the folder node's realizer of a data element.
 */
final class FolderResolver extends RealizerResolver {

    FolderResolver(GraphMLHandlers handlers) {
        super(Markup.FOLDER_NODE);
    }
}

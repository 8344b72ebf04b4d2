package graphml.reader;

import app.graphml.io.ValueType;

/**
 * The graphics keys hold complex values; other keys strings.
 */
final class DefaultKeyTypeProvider implements KeyTypeProvider {

    /**
     * @param owner unused (GraphMLHandlers passes null)
     */
    DefaultKeyTypeProvider(Object owner) {
    }

    public ValueType typeOf(String keyName) {
        return Markup.NODE_GRAPHICS.equals(keyName) || Markup.EDGE_GRAPHICS.equals(keyName) ? ValueType.COMPLEX : ValueType.STRING;
    }
}

package graphml.reader;

import app.table.ConfigurableEdge;
import app.table.NodeRealizer;

/**
 * Makes node realizers for node and folder elements and configurable edge items for edge
 * elements.
 */
final class DefaultRealizerFactory implements RealizerFactory {

    /**
     * @param owner unused (GraphMLHandlers passes null)
     */
    DefaultRealizerFactory(Object owner) {
    }

    public Object createRealizer(String elementName) {
        if (Markup.NODE_REALIZER.equals(elementName) || Markup.FOLDER_NODE.equals(elementName)) {
            return new NodeRealizer();
        } else if (Markup.EDGE_REALIZER.equals(elementName)) {
            return new ConfigurableEdge();
        }
        return null;
    }
}

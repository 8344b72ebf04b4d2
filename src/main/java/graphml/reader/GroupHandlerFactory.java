package graphml.reader;

import app.graphml.io.GraphMLConstants;
import app.graphml.io.XmlNamespaces;
import app.graphml.io.input.CreationProperties;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A node element that holds a graph describes a group node; one whose data holds a folder
 * realizer describes a folder node.
 */
final class GroupHandlerFactory implements aq {

    static final String IS_FOLDER_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE";
    static final String IS_GROUP_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE";

    private final GraphMLHandlers handlers;

    GroupHandlerFactory(GraphMLHandlers handlers) {
        this.handlers = handlers;
    }

    public void addCreationProperties(Element node, CreationProperties properties) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE
                || child.getNamespaceURI() != null && !XmlNamespaces.graphmlUri.equals(child.getNamespaceURI())) {
                continue;
            }
            String name = Markup.localName((Element) child);
            if (GraphMLConstants.graphTag.equals(name)) {
                properties.put(IS_GROUP_NODE, Boolean.TRUE);
            } else if (GraphMLConstants.dataTag.equals(name)) {
                Element content = Markup.content(child);
                if (content != null && Markup.FOLDER_NODE.equals(Markup.localName(content))) {
                    properties.put(IS_FOLDER_NODE, Boolean.TRUE);
                }
            }
        }
    }
}

package graphml.reader;

import app.graphml.io.GraphMLConstants;
import app.graphml.io.XmlNamespaces;
import app.graphml.io.input.CreationProperties;
import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A node element that holds a graph describes a group node; one whose data holds a folder
 * realizer describes a folder node. The node or folder realizer of its data, made by the
 * deserializers, is the realizer such a group or folder node is created with.
 */
final class GroupPropertiesProvider implements CreationPropertiesProvider {

    static final String IS_FOLDER_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE";
    static final String IS_GROUP_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE";
    static final String REALIZER = "y.io.graphml.input.CreationPropertyKeys.REALIZER";

    private final GraphMLHandlers handlers;

    GroupPropertiesProvider(GraphMLHandlers handlers) {
        this.handlers = handlers;
    }

    public void addCreationProperties(Element node, CreationProperties properties, ValueContext ctx) throws MappingException {
        Node realizerData = null;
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
                String kind = content == null ? null : Markup.localName(content);
                if (Markup.FOLDER_NODE.equals(kind)) {
                    properties.put(IS_FOLDER_NODE, Boolean.TRUE);
                }
                if (Markup.FOLDER_NODE.equals(kind) || Markup.NODE_REALIZER.equals(kind)) {
                    realizerData = child;
                }
            }
        }
        // only group and folder nodes are created with it; a plain node gets it from its data
        if (realizerData != null && (properties.get(IS_GROUP_NODE) != null || properties.get(IS_FOLDER_NODE) != null)) {
            DeserializedObject realizer = new DeserializedObject(ctx, realizerData);
            handlers.onDeserialized(realizer);
            properties.put(REALIZER, realizer.getValue());
            // the node's graphics data takes this realizer (RealizerHandler) rather than reading it again
            ctx.setValue(DeserializedObject.class, realizer);
        }
    }
}

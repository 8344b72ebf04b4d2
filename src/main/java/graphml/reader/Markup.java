package graphml.reader;

import app.graphml.io.XmlNamespaces;
import app.graphml.io.output.XmlOutput;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Names of the editor markup, and the content element of a data element.
 */
final class Markup {

    static final String NODE_GRAPHICS = "nodegraphics";
    static final String EDGE_GRAPHICS = "edgegraphics";
    static final String NODE_REALIZER = "NodeRealizer";
    static final String EDGE_REALIZER = "EdgeRealizer";
    static final String FOLDER_NODE = "FolderNode";
    static final String RESOURCE = "Resource";
    static final String CONFIGURATION = "configuration";

    private Markup() {
    }

    /**
     * The first child element of the data element, or null.
     */
    static Element content(Node data) {
        for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) child;
            }
        }
        return null;
    }

    static String localName(Element element) {
        return element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
    }

    /**
     * Appends an editor markup element to the element being written.
     */
    static Element append(XmlOutput out, String name) {
        Element element = out.getDocument().createElementNS(XmlNamespaces.graphmlYworksUri, XmlNamespaces.yPrefix + ":" + name);
        out.getElement().appendChild(element);
        return element;
    }
}

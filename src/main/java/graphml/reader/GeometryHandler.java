package graphml.reader;

import app.graph.GraphNode;
import app.graphml.io.XmlNamespaces;
import app.graphml.io.input.Event;
import app.graphml.io.input.VisitorAdapter;
import app.table.Realizer;
import app.table.RouteEngine;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The frame (x, y, width, height) of a node realizer: on output a geometry element inside the
 * node or folder realizer element; on input, from there, the frame of the realizer of the node
 * whose data is read.
 */
final class GeometryHandler extends VisitorAdapter {

    private static final String GEOMETRY = "Geometry";

    /**
     * The node last created by the read, the one whose data elements follow.
     */
    private GraphNode node;

    /**
     * Writes the realizer's frame into the realizer element written for it.
     */
    void write(Object realizer, Element element) {
        if (realizer instanceof Realizer && isNodeRealizer(element)) {
            Realizer r = (Realizer) realizer;
            Element geometry = element.getOwnerDocument()
                .createElementNS(XmlNamespaces.graphmlYworksUri, XmlNamespaces.yPrefix + ":" + GEOMETRY);
            geometry.setAttribute("x", Double.toString(r.getX()));
            geometry.setAttribute("y", Double.toString(r.getY()));
            geometry.setAttribute("width", Double.toString(r.getWidth()));
            geometry.setAttribute("height", Double.toString(r.getHeight()));
            element.appendChild(geometry);
        }
    }

    public void onNode(Event event) {
        node = (GraphNode) event.getItem();
    }

    /**
     * A data element of the node was read: a geometry element in its realizer element sets the
     * frame of the node's realizer.
     */
    public void onHandle(Event event) {
        Element content = Markup.content((Node) event.getItem());
        Element geometry = isNodeRealizer(content) ? Markup.content(content) : null;
        if (geometry != null && GEOMETRY.equals(Markup.localName(geometry))
            && event.getContext().getGraph() instanceof RouteEngine) {
            ((RouteEngine) event.getContext().getGraph()).getRealizer(node).setFrame(
                Double.parseDouble(geometry.getAttribute("x")), Double.parseDouble(geometry.getAttribute("y")),
                Double.parseDouble(geometry.getAttribute("width")), Double.parseDouble(geometry.getAttribute("height")));
        }
    }

    private static boolean isNodeRealizer(Element element) {
        return element != null
            && (Markup.NODE_REALIZER.equals(Markup.localName(element)) || Markup.FOLDER_NODE.equals(Markup.localName(element)));
    }
}

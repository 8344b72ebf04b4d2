package graphml.reader;

import app.graphml.io.GraphMLConstants;
import app.graphml.io.XmlNamespaces;
import app.graphml.io.output.XmlOutput;
import app.table.ConfigurableEdge;
import app.table.EdgeRef;

/**
 * Writes an edge item: a realizer element, and the name of its configuration on the data element
 * when the registry knows that name. The first edge of a document also carries the key definition
 * of the item class and the reversed-path-rendering flag.
 */
final class EdgeDataSerializer extends ElementSerializer {

    private KeyDefinitionWriter keyWriter;
    private ReversedPathRenderingWriter flagWriter;

    public boolean canHandle(Object value) {
        return value instanceof EdgeRef;
    }

    public void startDocument() {
        keyWriter = null;
        flagWriter = null;
    }

    public void serialize(Object value, XmlOutput out) {
        Markup.append(out, Markup.EDGE_REALIZER);
        if (value instanceof ConfigurableEdge) {
            String name = ((ConfigurableEdge) value).getConfigName();
            if (ConfigurableEdge.getConfigStore().getKeys().contains(name)) {
                out.writeFlag(Markup.CONFIGURATION, name);
            }
        }
        if (keyWriter == null) {
            keyWriter = new KeyDefinitionWriter(out, value.getClass().getName());
            flagWriter = new ReversedPathRenderingWriter(out);
        }
        keyWriter.writeExtras(Markup.EDGE_GRAPHICS, GraphMLConstants.graphmlTag, XmlNamespaces.graphmlUri);
        flagWriter.writeExtras(Markup.EDGE_GRAPHICS, GraphMLConstants.graphmlTag, XmlNamespaces.graphmlUri);
    }
}

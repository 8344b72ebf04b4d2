package graphml.reader;

import app.graphml.io.input.CreationProperties;
import app.graphml.io.input.Event;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.graphml.io.input.VisitorAdapter;
import org.w3c.dom.Element;

/**
 * The format handler of the editor graph: before each node is created it puts the creation
 * properties of the node element (group or folder node, read realizer) into the read's context,
 * for the element factory.
 */
final class CreationPropertiesHandler extends VisitorAdapter {

    CreationPropertiesHandler(GraphMLHandlers handlers) {
    }

    public void onProcess(Event event) throws MappingException {
        ValueContext ctx = event.getContext();
        CreationProperties properties = new CreationProperties();
        CreationPropertiesProvider groups = (CreationPropertiesProvider) ctx.getValue(CreationPropertiesProvider.class);
        if (groups != null) {
            groups.addCreationProperties((Element) event.getItem(), properties, ctx);
        }
        ctx.setValue(CreationProperties.class, properties);
    }

    /**
     * The node is made: its creation properties no longer apply (edges have none).
     */
    public void onNode(Event event) {
        event.getContext().setValue(CreationProperties.class, null);
    }
}

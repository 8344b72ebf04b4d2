package graphml.reader;

import app.graph.GraphNode;
import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.DeserializingHandler;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import app.table.NodeRealizer;
import app.table.RouteEngine;

/**
 * Reads the graphics data of nodes or edges through the deserializers and lets each item carry
 * what they made. Content no deserializer knows (an unknown realizer) fails the read, unless the
 * reader's property {@link #IGNORE_UNKNOWN_REALIZERS} is true: then the item keeps its realizer.
 * The data a group or folder node was created with is not read again.
 */
final class RealizerHandler extends DeserializingHandler {

    static final String IGNORE_UNKNOWN_REALIZERS = "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS";

    RealizerHandler(GraphMLHandlers handlers) {
        super(object -> {
            DeserializedObject created = (DeserializedObject) object.getContext().getValue(DeserializedObject.class);
            if (created != null && created.getNode() == object.getNode()) {
                // a group or folder node's realizer, read for its creation by GroupPropertiesProvider
                object.setValue(created.getValue());
                return;
            }
            try {
                handlers.onDeserialized(object);
            } catch (MappingException e) {
                if (!Boolean.TRUE.equals(object.getContext().getProperty(IGNORE_UNKNOWN_REALIZERS))) {
                    throw e;
                }
            }
        });
    }

    protected void assign(ValueContext ctx, Object item, Object value) {
        RouteEngine graph = (RouteEngine) ctx.getGraph();
        if (item instanceof GraphNode && value instanceof NodeRealizer) {
            graph.setNodeRealizer((GraphNode) item, (NodeRealizer) value);
        } else if (item instanceof app.graph.EdgeRef && value instanceof app.table.EdgeRef) {
            graph.setEdgeRealizer((app.graph.EdgeRef) item, (app.table.EdgeRef) value);
        }
    }
}

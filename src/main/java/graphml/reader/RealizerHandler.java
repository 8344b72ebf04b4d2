package graphml.reader;

import app.graph.GraphNode;
import app.graphml.io.input.DeserializingHandler;
import app.graphml.io.input.ValueContext;
import app.table.NodeRealizer;
import app.table.RouteEngine;

/**
 * Reads the graphics data of nodes or edges through the deserializers and lets each item carry
 * what they made.
 */
final class RealizerHandler extends DeserializingHandler {

    RealizerHandler(GraphMLHandlers handlers) {
        super(handlers::onDeserialized);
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

/*
 * Routes a target's configuration data by its type to the node or edge configuration handler found
 * in the read's value context; a target that is neither kind is passed over.
 */
package graphml.reader;

import app.graphml.io.input.ValueContext;
import app.table.ConfigurableEdge;
import app.table.ConfigTarget;
import app.table.NodeRealizer;
import org.w3c.dom.Node;

/**
 * Hands the configuration of a node realizer to the registered {@link NodeConfigurationHandler},
 * that of an edge item to the registered {@link EdgeConfigurationHandler}.
 */
final class DefaultConfigurationResolver implements ConfigurationResolver {

    DefaultConfigurationResolver(GraphMLHandlers handlers) {
    }

    public void handleConfiguration(ConfigTarget realizer, Node data, ValueContext ctx) {
        if (realizer instanceof NodeRealizer) {
            NodeConfigurationHandler nodes = (NodeConfigurationHandler) ctx.getValue(NodeConfigurationHandler.class);
            // A handler missing from the context leaves the configuration unresolved, without an
            // error.
            if (nodes != null) {
                nodes.handleConfiguration(data, (NodeRealizer) realizer, ctx);
            }
        } else if (realizer instanceof ConfigurableEdge) {
            EdgeConfigurationHandler edges = (EdgeConfigurationHandler) ctx.getValue(EdgeConfigurationHandler.class);
            if (edges != null) {
                // The edge handler takes the realizer before the data node, the reverse of the
                // node handler's argument order.
                edges.handleConfiguration((ConfigurableEdge) realizer, data, ctx);
            }
        }
    }
}

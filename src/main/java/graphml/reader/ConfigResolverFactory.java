package graphml.reader;

import app.graphml.io.input.ValueContext;
import app.table.ClassRefs;
import app.table.ConfigTarget;
import app.table.NodeRealizer;
import org.w3c.dom.Node;

/**
 * Hands the configuration of a node realizer to the registered {@link b7}, that of an edge item
 * to the registered {@link a8}.
 */
final class ConfigResolverFactory implements ac {

    ConfigResolverFactory(GraphMLHandlers handlers) {
    }

    public void handleConfiguration(ConfigTarget realizer, Node data, ValueContext ctx) {
        if (realizer instanceof NodeRealizer) {
            b7 nodes = (b7) ctx.getValue(b7.class);
            if (nodes != null) {
                nodes.handleConfiguration(data, (NodeRealizer) realizer, ctx);
            }
        } else if (realizer instanceof ClassRefs) {
            a8 edges = (a8) ctx.getValue(a8.class);
            if (edges != null) {
                edges.handleConfiguration((ClassRefs) realizer, data, ctx);
            }
        }
    }
}

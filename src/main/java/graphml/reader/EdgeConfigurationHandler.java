package graphml.reader;

import app.table.ConfigurableEdge;

/**
 * Resolves the "configuration" attribute of an edge item's data element.
 */
interface EdgeConfigurationHandler {

    void handleConfiguration(ConfigurableEdge realizer, org.w3c.dom.Node data, app.graphml.io.input.ValueContext ctx);
}

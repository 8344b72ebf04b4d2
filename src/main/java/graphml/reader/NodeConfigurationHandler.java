package graphml.reader;

import app.table.NodeRealizer;

/**
 * Resolves the "configuration" attribute of a node realizer's data element.
 */
interface NodeConfigurationHandler {

    void handleConfiguration(org.w3c.dom.Node data, NodeRealizer realizer, app.graphml.io.input.ValueContext ctx);
}

package graphml.reader;

import app.table.ClassRefs;

/**
 * Resolves the "configuration" attribute of an edge item's data element.
 */
interface EdgeConfigurationHandler {

    void handleConfiguration(ClassRefs realizer, org.w3c.dom.Node data, app.graphml.io.input.ValueContext ctx);
}

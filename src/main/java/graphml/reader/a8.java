package graphml.reader;

import app.table.ClassRefs;

/**
 * Resolves the "configuration" attribute of an edge item's data element.
 */
interface a8 {

    void handleConfiguration(ClassRefs realizer, org.w3c.dom.Node data, app.graphml.io.input.ValueContext ctx);
}

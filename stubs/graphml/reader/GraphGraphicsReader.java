// Stand-in for the editor's graph-level graphics reader; the editor graph keeps no graph-level graphics, so it binds no key.
package graphml.reader;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.NodeVisitor;

final class GraphGraphicsReader implements NodeVisitor {

    GraphGraphicsReader(GraphMLHandlers handlers) {
    }

    public void visit(BindingContext context) {
    }
}

// Stand-in for the editor's port graphics reader; the editor graph keeps no port graphics, so it binds no key.
package graphml.reader;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.NodeVisitor;

final class PortGraphicsReader implements NodeVisitor {

    PortGraphicsReader(GraphMLHandlers handlers) {
    }

    public void visit(BindingContext context) {
    }
}

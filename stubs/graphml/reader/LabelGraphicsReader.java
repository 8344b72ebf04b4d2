// Stand-in for the editor's label graphics reader; the editor graph keeps no label graphics, so it binds no key.
package graphml.reader;

import app.graphml.io.input.BindingContext;
import app.graphml.io.input.NodeVisitor;

final class LabelGraphicsReader implements NodeVisitor {

    LabelGraphicsReader(GraphMLHandlers handlers) {
    }

    public void visit(BindingContext context) {
    }
}

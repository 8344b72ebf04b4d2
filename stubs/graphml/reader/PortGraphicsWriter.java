// Stand-in for the editor's port graphics writer; the editor graph keeps no port graphics, so it writes no key.
package graphml.reader;

import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;

final class PortGraphicsWriter implements SourceVisitor {

    PortGraphicsWriter(GraphMLHandlers handlers) {
    }

    public void visit(Source source) {
    }
}

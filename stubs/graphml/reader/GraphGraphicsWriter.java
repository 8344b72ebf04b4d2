// Stand-in for the editor's graph-level graphics writer; the editor graph keeps no graph-level graphics, so it writes no key.
package graphml.reader;

import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;

final class GraphGraphicsWriter implements SourceVisitor {

    GraphGraphicsWriter(GraphMLHandlers handlers) {
    }

    public void visit(Source source) {
    }
}

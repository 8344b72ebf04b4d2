package app.graphml.io.output;

/**
 * Visits the source of a write before anything is written, and may register field bindings on it.
 */
public interface SourceVisitor {
	void visit(Source source) throws ProcessingException;
}

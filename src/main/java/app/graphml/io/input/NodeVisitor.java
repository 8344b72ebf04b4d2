package app.graphml.io.input;

/**
 * Visits the binding context of each key definition the reader meets, and may push value handlers
 * onto it.
 */
public interface NodeVisitor {
	void visit(BindingContext context) throws MappingException;
}

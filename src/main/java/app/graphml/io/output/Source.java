package app.graphml.io.output;

import app.graphml.io.ElementScope;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of a write: visitors register here the fields to write, each for a scope.
 */
public class Source {
	private final GraphMLWriter context;
	private final List<FieldBinding> fields = new ArrayList<FieldBinding>();
	private final List<ElementScope> scopes = new ArrayList<ElementScope>();

	Source(GraphMLWriter context) {
		this.context = context;
	}

	public GraphMLWriter getContext() {
		return context;
	}

	public void register(FieldBinding field, ElementScope scope) {
		fields.add(field);
		scopes.add(scope);
	}

	List<FieldBinding> getFields() {
		return fields;
	}

	List<ElementScope> getScopes() {
		return scopes;
	}
}

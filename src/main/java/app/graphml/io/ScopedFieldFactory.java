/*
 * FieldFactory whose create ignores the Source and calls Binder.createField with the name, uri,
 * scope and type fixed at construction. Every source therefore receives an identically configured
 * binding, and none of these values is checked for null.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.Source;

/**
 * Creates a field binding for a fixed name, uri, scope and type.
 */
class ScopedFieldFactory implements FieldFactory {
	private final String name;
	
	private final String uri;
	
	private final ElementScope scope;
	
	private final ValueType type;
	private final Binder binder;


	ScopedFieldFactory(
		final Binder binder, 
		final String name, 
		final String uri, 
		final ElementScope scope, 
		final ValueType type
		) {
		super();
		this.binder = binder;
		this.name = name;
		this.uri = uri;
		this.scope = scope;
		this.type = type;
	}


	public FieldBinding create(Source source) {
		return Binder.createField(name, uri, scope, type);
	}

}

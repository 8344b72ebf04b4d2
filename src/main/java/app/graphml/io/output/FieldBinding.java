package app.graphml.io.output;

import app.graph.EdgeIntMap;
import app.graphml.io.ElementScope;
import app.graphml.io.ValueType;

/**
 * One key to write: its name, scope and type, the provider of the values, and an optional default
 * value.
 */
public abstract class FieldBinding {
	private final String name;
	private final ElementScope scope;
	private final ValueType type;
	private String uri;
	private EdgeIntMap provider;
	private Object value;
	private boolean set;

	public FieldBinding(String name, ElementScope scope, ValueType type) {
		this.name = name;
		this.scope = scope;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public ElementScope getScope() {
		return scope;
	}

	public ValueType getType() {
		return type;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * The value of the item; null writes no data element for it.
	 */
	protected Object read(FieldWriter ctx, Object item) {
		return reader().get(item);
	}

	/**
	 * Writes a value read by {@link #read} into the context's current element.
	 */
	protected abstract void write(FieldWriter ctx, Object value) throws ProcessingException;

	public EdgeIntMap reader() {
		return provider;
	}

	public void setProvider(EdgeIntMap provider) {
		this.provider = provider;
	}

	/**
	 * The default value, written into the key definition when {@link #isSet()}.
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setSet(boolean set) {
		this.set = set;
	}

	public boolean isSet() {
		return set;
	}
}

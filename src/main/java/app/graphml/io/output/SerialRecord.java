package app.graphml.io.output;

/**
 * A complex value to be written, and the write context that holds its data element.
 */
public class SerialRecord {
	private final FieldWriter context;
	private final Object value;

	public SerialRecord(FieldWriter context, Object value) {
		this.context = context;
		this.value = value;
	}

	public FieldWriter getContext() {
		return context;
	}

	public Object getValue() {
		return value;
	}
}

package app.graphml.io.output;

import app.graphml.io.ElementScope;
import app.graphml.io.ValueType;

/**
 * A field of complex values, which its callback writes; and the write context handed to every
 * field's write, whose {@link #output()} is the element being written.
 */
public class FieldWriter extends FieldBinding {
	private SerializationCallback callback;
	private XmlOutput output;

	public FieldWriter(String name, ElementScope scope, ValueType type) {
		super(name, scope, type);
	}

	FieldWriter(XmlOutput output) {
		super(null, ElementScope.ALL, ValueType.COMPLEX);
		this.output = output;
	}

	public void setCallback(SerializationCallback callback) {
		this.callback = callback;
	}

	/**
	 * The element being written; set on the context of a write only.
	 */
	public XmlOutput output() {
		return output;
	}

	protected void write(FieldWriter ctx, Object value) throws ProcessingException {
		callback.handle(new SerialRecord(ctx, value));
	}
}

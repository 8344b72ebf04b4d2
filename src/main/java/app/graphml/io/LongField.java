package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;

public class LongField extends FieldBinding
{


	public LongField(String name, ElementScope scope) {
		super(name, scope, ValueType.LONG);
	}


	protected Object read(FieldWriter writer, Object obj) {
		// A value held as a number keeps all 64 bits; a provider that answers only getInt gives that.
		Object value = reader().get(obj);
		return new Long(value instanceof Number ? ((Number) value).longValue() : reader().getInt(obj));
	}


	/**
	 * For a Long, toString writes plain decimal digits with an optional minus sign, such as -7. A
	 * null value throws.
	 */
	protected void write(FieldWriter writer, Object value) {
		writer.output().writeValue( value.toString() );
	}


}

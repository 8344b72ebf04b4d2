/*
 * Output binding for FLOAT values: read narrows the reader's double to a boxed Float, and write
 * emits its toString.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;

public class FloatField extends FieldBinding
{

	public FloatField(String name, ElementScope scope) {
		super(name, scope, ValueType.FLOAT);
	}


	protected Object read(FieldWriter writer, Object obj) {
		// The narrowing rounds to float precision, so 1.0000000001 reads back as 1.0.
		return new Float(reader().getDouble(obj));
	}


	protected void write(FieldWriter writer, Object value) {
		writer.output().writeValue( value.toString() );
	}


}

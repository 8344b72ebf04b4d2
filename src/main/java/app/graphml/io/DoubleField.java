/*
 * Output binding for DOUBLE values: read boxes the reader's double for the item, and write emits
 * its toString, so 1.5 is written as "1.5".
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;

public class DoubleField extends FieldBinding
{

	public DoubleField(String name, ElementScope scope) {
		super(name, scope, ValueType.DOUBLE);
	}


	protected Object read(FieldWriter writer, Object item) {
		return new Double(reader().getDouble(item));
	}


	protected void write(FieldWriter writer, Object value) {
		writer.output().writeValue( value.toString() );
	}


}

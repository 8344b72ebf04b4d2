/*
 * Output binding for INT values: read boxes the reader's int for the item, and write emits its
 * decimal toString, so 42 is written as "42".
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;

public class IntField extends FieldBinding
{

	public IntField(String name, ElementScope scope) {
		super(name, scope, ValueType.INT);
	}


	protected Object read(FieldWriter writer, Object obj) {
		return new Integer(reader().getInt(obj));
	}


	protected void write(FieldWriter writer, Object value) {
		writer.output().writeValue( value.toString() );
	}


}

/*
 * Output binding for BOOLEAN values: read takes the item's flag from the inherited reader, and
 * write emits value.toString() as the value text.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;

public class BooleanField extends FieldBinding
{
	public BooleanField(String name, ElementScope scope) {
		super(name, scope, ValueType.BOOLEAN);
	}
	

	protected Object read(FieldWriter writer, Object item) {
		return reader().getBool(item);
	}


	protected void write(FieldWriter writer, Object value) {
		writer.output().writeValue( value.toString() );
	}


}

/*
 * Output binding for STRING values whose set flag follows its value: non-null marks it set and
 * null clears it.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.FieldWriter;

public class StringField extends FieldBinding
{
	public StringField(String name, ElementScope scope) {
		super(name, scope, ValueType.STRING);
		setValue(null);
		setSet(false);
	}


	@Override
	public void setValue(final Object value) {
		super.setValue(value);
		if(value!=null) {
			setSet(true);
		}
		else {
			setSet(false);
		}
	}


	protected void write(FieldWriter writer, Object value) {
		// A null value writes nothing at all, not even an empty string.
		if(value==null) {
			return;
		}

		// The cast throws ClassCastException if anything other than a String was stored.
		writer.output().writeString( (String)value );
	}


}

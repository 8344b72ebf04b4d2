package app.graphml.io.output;

/**
 * A serializer: writes a complex value as XML content of its data element, if it knows the value.
 */
public interface OutputHandler {
	/**
	 * Writes the record's value below {@code record.getContext().output().getElement()} and returns
	 * true if this handler knows the value; returns false otherwise.
	 */
	boolean serialize(SerialRecord record) throws ProcessingException;
}

package app.graphml.io.output;

/**
 * Writes a complex value.
 */
public interface SerializationCallback {
	void handle(SerialRecord record) throws ProcessingException;
}

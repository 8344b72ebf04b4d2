package app.graphml.io.input;

/**
 * Turns the content of a data element into an object.
 */
public interface DeserializationCallback {
	void deserialized(DeserializedObject object) throws MappingException;
}

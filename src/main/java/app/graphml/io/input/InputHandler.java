package app.graphml.io.input;

/**
 * A deserializer: turns the content of a data element into an object, if it knows that content.
 */
public interface InputHandler {
	/**
	 * Sets the object's value and returns true if this handler knows the content; returns false
	 * otherwise.
	 */
	boolean deserialize(DeserializedObject object) throws MappingException;
}

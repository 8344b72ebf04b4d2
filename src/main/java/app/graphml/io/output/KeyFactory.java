package app.graphml.io.output;

/**
 * Gives the key definitions of a write their ids.
 */
public interface KeyFactory {
	/**
	 * The id of the key definition of the field with this index (in registration order).
	 */
	String keyId(int index);
}

package app.graphml.io.input;

/**
 * Thrown when GraphML input cannot be read or mapped onto the graph.
 */
public class MappingException extends Exception {
	public MappingException(String message) {
		super(message);
	}

	public MappingException(String message, Throwable cause) {
		super(message, cause);
	}
}

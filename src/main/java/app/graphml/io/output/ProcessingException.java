package app.graphml.io.output;

/**
 * Thrown when a graph cannot be written as GraphML.
 */
public class ProcessingException extends Exception {
	public ProcessingException(String message) {
		super(message);
	}

	public ProcessingException(String message, Throwable cause) {
		super(message, cause);
	}
}

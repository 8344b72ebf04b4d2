package app.graphml.io.input;

/**
 * Where listeners for the events of a read are registered.
 */
public interface ListenerRegistry {
	void addListener(EventListener listener);

	void removeListener(EventListener listener);
}

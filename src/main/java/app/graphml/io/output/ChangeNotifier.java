package app.graphml.io.output;

/**
 * Where listeners for the events of a write are registered.
 */
public interface ChangeNotifier {
	void addListener(ChangeListener listener);

	void removeListener(ChangeListener listener);
}

/*
 * Adapts the reader's event listener to a two-method visitor. Every event is a no-op except onKey
 * and onMap, which forward to visitKey and visitMapper; both are empty here, so a subclass
 * overrides only what it needs.
 */
package app.graphml.io.input;

/**
 * An event listener that ignores every event except two: a key event goes to visitKey, and the
 * mapper event (all values mapped) goes to visitMapper.
 */
public class VisitorAdapter implements EventListener {
	public VisitorAdapter() {
	}

	public void visitKey(Event event) throws MappingException {
	}

	public void visitMapper(Event event) throws MappingException {
	}

	/**
	 * When registered on the context's getVisitors list, this runs for the next key only, because
	 * fireKey empties that list before dispatch.
	 */
	public void onKey(Event event) throws MappingException {
		visitKey(event);
	}

	/**
	 * GraphReader fires this once, after all edges, with a null item.
	 */
	public void onMap(Event event) throws MappingException {
		visitMapper(event);
	}

	public void onEnd(Event event) throws MappingException {
	}

	public void onInit(Event event) throws MappingException {
	}

	public void onProcess(Event event) throws MappingException {
	}

	public void onOutput(Event event) throws MappingException {
	}

	public void onEnter(Event event) throws MappingException {
	}

	public void onGroup(Event event) throws MappingException {
	}

	public void onNode(Event event) throws MappingException {
	}

	public void onCreate(Event event) throws MappingException {
	}

	public void onDelete(Event event) throws MappingException {
	}

	public void onJoin(Event event) throws MappingException {
	}

	public void onHandle(Event event) throws MappingException {
	}

	public void onExit(Event event) throws MappingException {
	}

	public void onStart(Event event) throws MappingException {
	}

	public void onLeave(Event event) throws MappingException {
	}
}

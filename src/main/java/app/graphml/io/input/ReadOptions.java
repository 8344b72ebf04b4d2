package app.graphml.io.input;

/**
 * The settings of one read: the element factory that creates the graph's nodes, edges and ports.
 */
public class ReadOptions {
	private final CreatorDelegate creator;

	public ReadOptions(CreatorDelegate creator) {
		this.creator = creator;
	}

	public CreatorDelegate getCreator() {
		return creator;
	}
}

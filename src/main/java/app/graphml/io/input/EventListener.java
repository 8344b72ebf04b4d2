package app.graphml.io.input;

/**
 * Receives the events of a GraphML read. GraphMLReader fires, in document order: onInit (document
 * begins), onStart (graphml element begins), onKey (a key definition has been bound), onEnter and
 * onLeave (a graph element begins and ends), onProcess (a node element is about to be created),
 * onNode (a node was created), onHandle (a data element
 * was mapped), onCreate (an edge was created), onMap (all values are mapped), onExit (graphml
 * element ends) and onEnd (document ends). The other events are not fired by GraphMLReader.
 */
public interface EventListener {
	void onEnd(Event event) throws MappingException;

	void onInit(Event event) throws MappingException;

	void onProcess(Event event) throws MappingException;

	void onKey(Event event) throws MappingException;

	void onOutput(Event event) throws MappingException;

	void onEnter(Event event) throws MappingException;

	void onGroup(Event event) throws MappingException;

	void onNode(Event event) throws MappingException;

	void onMap(Event event) throws MappingException;

	void onCreate(Event event) throws MappingException;

	void onDelete(Event event) throws MappingException;

	void onJoin(Event event) throws MappingException;

	void onHandle(Event event) throws MappingException;

	void onExit(Event event) throws MappingException;

	void onStart(Event event) throws MappingException;

	void onLeave(Event event) throws MappingException;
}

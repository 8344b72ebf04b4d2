package app.graphml.io.output;

/**
 * Receives the events of a GraphML write. GraphMLWriter fires, in document order: notifyStart
 * (document begins), notifyKey (a key definition was written), notifyGraph (the graph element
 * begins), notifyNode (a node was written), notifyData (a data element was written) and
 * notifyFinish (document complete). The other events are not fired by GraphMLWriter.
 */
public interface ChangeListener {
	void notifyStart(Change change) throws ProcessingException;

	void notifyBegin(Change change) throws ProcessingException;

	void notifyMiddle(Change change) throws ProcessingException;

	void notifyData(Change change) throws ProcessingException;

	void notifyLeave(Change change) throws ProcessingException;

	void notifyFinish(Change change) throws ProcessingException;

	void notifyOpen(Change change) throws ProcessingException;

	void notifyNode(Change change) throws ProcessingException;

	void notifyBreak(Change change) throws ProcessingException;

	void notifyJump(Change change) throws ProcessingException;

	void notifyPort(Change change) throws ProcessingException;

	void notifyKey(Change change) throws ProcessingException;

	void notifyCancel(Change change) throws ProcessingException;

	void notifyIdle(Change change) throws ProcessingException;

	void notifyGraph(Change change) throws ProcessingException;

	void notifyHold(Change change) throws ProcessingException;
}

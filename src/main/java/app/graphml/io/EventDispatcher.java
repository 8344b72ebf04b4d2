/*
 * Acts as a single EventListener that forwards each callback to every listener registered through
 * addListener. Listeners are kept in a LinkedList, so delivery follows registration order. Each
 * on* method copies the list into an ArrayList before looping. A listener can therefore add or
 * remove listeners while it handles an event without disturbing the loop in progress; the change
 * applies from the next event. A MappingException thrown by any listener stops delivery to the
 * listeners after it and propagates to the caller.
 */
package app.graphml.io;

import app.graphml.io.input.Event;
import app.graphml.io.input.EventListener;
import app.graphml.io.input.ListenerRegistry;
import app.graphml.io.input.MappingException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * An event dispatcher that implements both EventListener
 * and ListenerRegistry.
 * <br/><br/>
 * Implementing EventListener allows this class to serve 
 * as a kind of proxy to the registered listeners. 
 * <br/><br/>
 * Thus, upon receiving an event, this class will broadcast
 * it to all listeners registered with it.
 */
class EventDispatcher implements ListenerRegistry, EventListener
{
	/*
	 * The list of listeners registered with this Dispatcher
	 */
	private List listeners;
	
	
	/**
	 * ctor.
	 */
	EventDispatcher() {
		super();
		// The insertion order of this list is the order in which every event is delivered.
		this.listeners = new LinkedList();
	}


	public void onEnd(Event event) throws MappingException {
		// Returns quietly when there is no list; an empty list simply runs the loop zero times.
		if(this.listeners==null) {
			return;
		}
		
		// Snapshot copy: iterating the live LinkedList while a listener calls addListener or
		// removeListener would throw ConcurrentModificationException.
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			// Delivery is sequential; if this call throws, listeners later in the snapshot do not
			// receive this event.
			listener.onEnd(event);
		}
	}


	/**
	 * Uses the same snapshot-and-broadcast pattern as onEnd; only the forwarded callback differs.
	 */
	public void onInit(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onInit(event);
		}
	}


	/**
	 * Every remaining on* method repeats this pattern, so a change to the dispatch rules must be
	 * made in all of them.
	 */
	public void onProcess(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onProcess(event);
		}
	}


	public void onKey(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onKey(event);
		}
	}


	public void onOutput(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onOutput(event);
		}
	}


	public void onEnter(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onEnter(event);
		}
	}


	public void onGroup(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onGroup(event);
		}
	}


	public void onNode(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onNode(event);
		}
	}


	public void onMap(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onMap(event);
		}
	}


	public void onCreate(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onCreate(event);
		}
	}


	public void onDelete(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onDelete(event);
		}
	}


	public void onJoin(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onJoin(event);
		}
	}


	public void onHandle(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onHandle(event);
		}
	}


	public void onExit(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onExit(event);
		}
	}


	public void onStart(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onStart(event);
		}
	}


	public void onLeave(Event event) throws MappingException {
		if(this.listeners==null) {
			return;
		}
		
		List<EventListener> list = new ArrayList<EventListener>(this.listeners);

		for (EventListener listener : list) {
			listener.onLeave(event);
		}
	}


	/**
	 * Duplicates are kept, so a listener added twice is called twice for each event.
	 */
	public void addListener(EventListener listener) {
		this.listeners.add(listener);
	}


	public void removeListener(EventListener listener) {
		// LinkedList.remove drops only the first occurrence that is equal to the argument;
		// removing a listener that is absent does nothing.
		this.listeners.remove(listener);
	}

}

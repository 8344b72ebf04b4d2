/*
 * Composite that relays each change notification to every registered listener. Because it is both
 * a ChangeNotifier and a ChangeListener, one list can itself be registered as a listener of
 * another notifier, so an event fans out through nested lists. Listeners are called in the order
 * they were added, and every notify method follows one pattern: copy the current list, then call
 * the matching method on each entry of the copy with the same change object.
 */
package app.graphml.io;

import app.graphml.io.output.Change;
import app.graphml.io.output.ChangeListener;
import app.graphml.io.output.ChangeNotifier;
import app.graphml.io.output.ProcessingException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ListenerList implements ChangeNotifier, ChangeListener {
  /**
   * All listeners receive the same change instance.
   */
  public void notifyStart(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    // With no listeners registered the loop body never runs.
    if (listeners != null) {
      // Iterates over a copy, so a listener that adds or removes listeners while being notified
      // only affects later notifications instead of breaking this loop with a
      // ConcurrentModificationException.
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        // A ProcessingException from one listener ends the loop, so listeners after it are not
        // notified of this change.
        cl.notifyStart(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyBegin(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyBegin(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyMiddle(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyMiddle(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyData(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      // Same snapshot-then-call pattern as the other notify methods; the diamond form only changes
      // the copy's generic type, not its behavior.
      Iterator iter = new ArrayList<>(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyData(context);
        if (flag) break;
      } 
    } 
  }

  public void notifyLeave(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyLeave(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyFinish(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyFinish(context);
        if (flag) break;
      } 
    } 
  }
  
  /**
   * Like every notify method here, the copy is made on each call, costing one list allocation per
   * event even when one listener is registered.
   */
  public void notifyOpen(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyOpen(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyNode(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyNode(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyBreak(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyBreak(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyJump(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyJump(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyPort(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyPort(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyKey(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyKey(context);
        if (flag) break;
      } 
    } 
  }
  
  /**
   * Cancel notifications follow the same rules: order of addition, a copy per call, and the first
   * exception stops delivery.
   */
  public void notifyCancel(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyCancel(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyIdle(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyIdle(context);
        if (flag) break;
      } 
    } 
  }
  
  /**
   * Nested ListenerList instances receive this call and repeat the fan-out to their own listeners.
   */
  public void notifyGraph(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyGraph(context);
        if (flag) break;
      } 
    } 
  }
  
  public void notifyHold(Change context) throws ProcessingException {
    boolean flag = Binder.flag;
    if (listeners != null) {
      Iterator iter = new ArrayList(listeners).iterator();
      while (iter.hasNext()) {
        ChangeListener cl = (ChangeListener)  iter.next();
        cl.notifyHold(context);
        if (flag) break;
      } 
    } 
  }
  
  /**
   * Allows duplicates: a listener added twice is notified twice per change. A list added to its
   * own listeners makes every notify call recurse until the stack overflows.
   */
  public void addListener(ChangeListener listener) {
    listeners.add(listener);
  }
  
  /**
   * Removes only the first entry equal to the listener, so one added twice stays registered once;
   * removing an unknown listener does nothing.
   */
  public void removeListener(ChangeListener listener) {
    listeners.remove(listener);
  }
  
  /**
   * LinkedList keeps insertion order, which is the order listeners are notified in.
   */
  private List listeners = new LinkedList();
}

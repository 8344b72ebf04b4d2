/*
 * Holds PropertyChangeListeners and, being one itself, passes each received event on in list
 * order.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class ListenerList extends ArrayList
    implements PropertyChangeListener {

  /**
   * Forwards the event to the registered change listeners.
   */
  public void propertyChange(PropertyChangeEvent event) {

    // Size is reread each pass, so a listener appended during notification is still reached.
    for (int index = 0; index < this.size(); ++index) {
      PropertyChangeListener toNotify;
      toNotify = (PropertyChangeListener) this.get(index);

      toNotify.propertyChange(event);
      if (Realizer.altFlow) break;
    }
  }

}

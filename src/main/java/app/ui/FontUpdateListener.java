/*
 * Property change listener that passes each event's new value, together with its stored text
 * component and font, to FontApplier.apply.
 */
package app.ui;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

final class FontUpdateListener implements PropertyChangeListener {
   final JTextComponent component;
   final Font font;

   FontUpdateListener(JTextComponent component, Font font) {
      this.component = component;
      this.font = font;
   }

   public void propertyChange(PropertyChangeEvent event) {
      FontApplier.apply(this.component, event.getNewValue(), this.font);
   }
}

package app.ui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.text.JTextComponent;

/**
 * Lets a text component show the font chosen on another component.
 */
final class FontApplier {
   private FontApplier() {
   }

   /**
    * From now on the component shows each font set on the source; when the source's font is
    * cleared, the component gets back the font it has now.
    */
   static void follow(Component source, JTextComponent component) {
      source.addPropertyChangeListener("font", new FontUpdateListener(component, component.getFont()));
   }

   /**
    * Sets a new value that is a font on the component; any other value restores the given font.
    */
   static void apply(JTextComponent component, Object newValue, Font font) {
      component.setFont(newValue instanceof Font? (Font)newValue:font);
   }
}

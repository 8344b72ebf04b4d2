package app.ui;

import java.awt.Font;

import javax.swing.text.JTextComponent;

/**
 * Applies a font change seen by a {@link FontUpdateListener} to its text component.
 */
final class FontApplier {
   private FontApplier() {
   }

   /**
    * Sets a new value that is a font on the component; any other value restores the given font.
    */
   static void apply(JTextComponent component, Object newValue, Font font) {
      component.setFont(newValue instanceof Font? (Font)newValue:font);
   }
}

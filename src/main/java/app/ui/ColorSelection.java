package app.ui;

import java.awt.Color;

/**
 * A chosen color and the text it was given by; both null for no selection.
 */
final class ColorSelection {
   final Color color;
   final String text;

   ColorSelection(Color color, String text) {
      this.color = color;
      this.text = text;
   }
}

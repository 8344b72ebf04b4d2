/*
 * Hands out two shared 13 x 13 box icons, one checked and one unchecked, built once when the class
 * loads so every renderer reuses the same instances.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Shared icons of the table renderers.
 */
final class IconFactory {
   private static final Icon CHECKED = new BoxIcon(true);
   private static final Icon UNCHECKED = new BoxIcon(false);

   private IconFactory() {
   }

   static Icon checkedIcon() {
      return CHECKED;
   }

   static Icon uncheckedIcon() {
      return UNCHECKED;
   }

   /**
    * A 13 x 13 white box, with a check mark when checked.
    */
   private static final class BoxIcon implements Icon {
      private final boolean checked;

      BoxIcon(boolean checked) {
         this.checked = checked;
      }

      public int getIconWidth() {
         return 13;
      }

      public int getIconHeight() {
         return 13;
      }

      public void paintIcon(Component component, Graphics graphics, int x, int y) {
         graphics.setColor(Color.white);
         graphics.fillRect(x, y, 13, 13);
         graphics.setColor(Color.darkGray);
         // drawRect spans width + 1 pixels, so 12 makes the frame cover the same 13 x 13 pixels as
         // the fill.
         graphics.drawRect(x, y, 12, 12);
         if (this.checked) {
            graphics.drawLine(x + 3, y + 6, x + 5, y + 9);
            graphics.drawLine(x + 5, y + 9, x + 10, y + 3);
            // The same two strokes again, one pixel lower, so the check mark is two pixels thick.
            graphics.drawLine(x + 3, y + 7, x + 5, y + 10);
            graphics.drawLine(x + 5, y + 10, x + 10, y + 4);
         }
      }
   }
}

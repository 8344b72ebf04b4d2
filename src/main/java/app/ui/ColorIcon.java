package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A 12 x 12 swatch of one color in a dark frame; without a color only the frame is painted.
 */
class ColorIcon implements Icon {
   private Color color;

   ColorIcon(Color color) {
      this.color = color;
   }

   void setColor(Color color) {
      this.color = color;
   }

   public int getIconWidth() {
      return 12;
   }

   public int getIconHeight() {
      return 12;
   }

   public void paintIcon(Component component, Graphics graphics, int x, int y) {
      if (this.color != null) {
         graphics.setColor(this.color);
         graphics.fillRect(x, y, 12, 12);
      }
      graphics.setColor(Color.darkGray);
      graphics.drawRect(x, y, 11, 11);
   }
}

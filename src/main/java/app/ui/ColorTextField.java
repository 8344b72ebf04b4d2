/*
 * Text field that holds a Color as text and converts in both directions through the owner
 * Converter. It can also paint a color swatch inside its left margin. setText parses the text into
 * a Color, and applyColor writes the converter's text back and updates the icon, so typed text is
 * reformatted.
 */
package app.ui;

import app.table.PackedKey;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

class ColorTextField extends JTextField {
   private final Converter owner;
   private ColorIcon icon;
   private int iconX;
   private static final long keySeed = PackedKey.interned(-8442782316516806519L, 8045027321226266209L, null).absorb(10957937591835L);

   ColorTextField(Converter owner, boolean showIcon) {
      super(10);
      this.owner = owner;
      // The icon does not exist yet, so this only sets the initial text to the converter's
      // rendering of a null color.
      this.applyColor(null);
      if (showIcon) {
         this.icon = new ColorIcon(null);
         this.iconX = 3;
         Insets margin = this.getMargin();
         // The left margin becomes the icon offset plus 3 plus the icon width. For example, 3 + 3
         // + a 16-pixel icon gives 22, which starts the text to the right of the swatch.
         this.setMargin(new Insets(margin.top, this.iconX + 3 + this.icon.getIconWidth(), margin.bottom, margin.right));
         if (Flags.active) {
            this.icon = null;
            this.iconX = 0;
         }
      } else {
         this.icon = null;
         this.iconX = 0;
      }

      // Keeps the minimum width at 40 pixels or more and leaves the computed minimum height
      // unchanged.
      this.setMinimumSize(new Dimension(Math.max(this.getMinimumSize().width, 40), this.getMinimumSize().height));
   }

   public void setText(String text) {
      long key = keySeed ^ 0x7fc6717a93c6L;
      this.applyColor((Color)this.owner.fromText(text, Color.class));
   }

   void applyColor(Color color) {
      long key = keySeed ^ 0x3d76f45cb9f1L;
      if (this.icon != null) {
         this.icon.setColor(color);
      }

      super.setText(this.owner.toText(color, Color.class));
   }

   protected void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      if (this.icon != null) {
         // The icon is painted after the field so it sits on top, vertically centered at (height −
         // icon height) / 2.
         this.icon.paintIcon(this, graphics, this.iconX, (this.getHeight() - this.icon.getIconHeight()) / 2);
      }

   }
}

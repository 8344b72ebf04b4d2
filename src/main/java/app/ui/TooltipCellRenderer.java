/*
 * Table cell renderer whose tooltips are HtmlToolTip instances. setText and paintComponent swallow
 * a ClassCastException only when HtmlToolTip.handles accepts the current text; otherwise they
 * rethrow it.
 */
package app.ui;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JToolTip;
import javax.swing.table.DefaultTableCellRenderer;

class TooltipCellRenderer extends DefaultTableCellRenderer {
   public void setText(String text) {
      try {
         super.setText(text);
      } catch (ClassCastException e) {
         try {
            if (isTooltipNeeded(this.getText())) {
               return;
            }
         } catch (ClassCastException inner) {
            throw inner;
         }

         throw e;
      }
   }

   protected void paintComponent(Graphics graphics) {
      try {
         super.paintComponent(graphics);
      } catch (ClassCastException e) {
         try {
            if (isTooltipNeeded(this.getText())) {
               return;
            }
         } catch (ClassCastException inner) {
            throw inner;
         }

         throw e;
      }
   }

   public void setFont(Font font) {
      super.setFont(font);
   }

   /**
    * Each tooltip request gets a new HtmlToolTip bound to this renderer.
    */
   public JToolTip createToolTip() {
      JToolTip tip = new HtmlToolTip();
      tip.setComponent(this);
      return tip;
   }

   static boolean isTooltipNeeded(String text) {
      return HtmlToolTip.handles(text);
   }
}

/*
 * Table cell renderer that draws ToggleValue cells as a centered, text-free checked or unchecked
 * icon and draws every other cell empty. Both reused renderers take the table's grid color as
 * their background.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class ColorCellRenderer implements TableCellRenderer {
   final DefaultTableCellRenderer plainRenderer = new DefaultTableCellRenderer();
   final DefaultTableCellRenderer colorRenderer = new DefaultTableCellRenderer();

   public ColorCellRenderer(Color background) {
      this.colorRenderer.setText("");
      this.colorRenderer.setBackground(background);
      this.colorRenderer.setHorizontalAlignment(SwingConstants.CENTER);
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      if (value instanceof ToggleValue) {
         this.colorRenderer.setIcon(((ToggleValue)value).isChecked()?IconFactory.checkedIcon():IconFactory.uncheckedIcon());
         // This overwrites the background passed to the constructor on every ToggleValue render.
         this.colorRenderer.setBackground(table.getGridColor());
         return this.colorRenderer;
      } else {
         // Passing a null value and false for selection and focus makes non-toggle cells show no
         // text and no highlight.
         this.plainRenderer.getTableCellRendererComponent(table, null, false, false, row, column);
         this.plainRenderer.setBackground(table.getGridColor());
         return this.plainRenderer;
      }
   }
}

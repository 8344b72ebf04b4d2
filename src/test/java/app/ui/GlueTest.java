/*
 * Tests three Swing helpers. The first is the popup menu's state listener, which should commit its
 * host once for each closing. The others are the options dialog's clear button and the colour cell
 * renderer. The listener is found by type among the popup's listeners and driven with null events,
 * so no menu is ever shown.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.Test;

public class GlueTest {
   @Test
   public void popupCommitsOnceForEachClosing() {
      // A one-element array lets the anonymous host count commits.
      int[] commits = new int[1];
      JLabel editor = new JLabel();
      PopupMenu menu = new PopupMenu(new ComponentHost() {
         public void commit() {
            commits[0]++;
         }

         public void revert() {
         }

         public void dismiss() {
         }

         public JComponent getComponent() {
            return editor;
         }
      });
      PopupMenuListener listener = null;
      for (PopupMenuListener l : menu.popup.getPopupMenuListeners()) {
         if (l instanceof PopupMenuStateListener) listener = l;
      }
      // Swing sends a cancel before the closing that follows it.
      listener.popupMenuWillBecomeVisible(null);
      listener.popupMenuCanceled(null);
      listener.popupMenuWillBecomeInvisible(null);
      assertEquals(1, commits[0]);
      // A second invisible event with no visible one before it must not commit again.
      listener.popupMenuWillBecomeVisible(null);
      listener.popupMenuWillBecomeInvisible(null);
      listener.popupMenuWillBecomeInvisible(null);
      assertEquals(2, commits[0]);
   }

   @Test
   public void clearEmptiesTheSelection() {
      OptionsDialog dialog = new OptionsDialog();
      // The dialog is given a selection and marked dirty first, so the click has something to
      // clear.
      dialog.applySelection(new ColorSelection(java.awt.Color.red, "red"));
      OptionsDialog.setDirty(dialog, true);
      dialog.clearButton.doClick(0);
      assertFalse(dialog.dirty);
      assertNull(dialog.selection.color);
      assertNull(dialog.selection.text);
   }

   @Test
   public void toggleCellsShowTheirBoxOthersRenderBlank() {
      JTable table = new JTable(1, 2);
      ColorCellRenderer renderer = new ColorCellRenderer(java.awt.Color.white);
      // A ToggleValue lambda returning true gets the checked icon, on the table's grid colour as
      // background.
      DefaultTableCellRenderer cell = (DefaultTableCellRenderer)renderer.getTableCellRendererComponent(table, (ToggleValue)() -> true, false, false, 0, 0);
      assertSame(IconFactory.checkedIcon(), cell.getIcon());
      assertEquals(table.getGridColor(), cell.getBackground());
      // A plain string, even when selected and focused, renders as empty text.
      cell = (DefaultTableCellRenderer)renderer.getTableCellRendererComponent(table, "text", true, true, 0, 1);
      assertEquals("", cell.getText());
   }
}

package app.ui;

import javax.swing.JButton;

/**
 * Holds the color selection being edited and whether it changed since the last save; its Clear
 * button empties the selection.
 */
class OptionsDialog {
   boolean dirty;
   ColorSelection selection = new ColorSelection(null, null);
   final JButton clearButton = new JButton(new ClearAction(this, "Clear"));

   static void setDirty(OptionsDialog dialog, boolean dirty) {
      dialog.dirty = dirty;
   }

   void applySelection(ColorSelection selection) {
      this.selection = selection;
   }
}

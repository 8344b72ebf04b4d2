/*
 * Named Swing action that clears the dialog's dirty flag and then applies a selection built from
 * two nulls.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClearAction extends AbstractAction {
   private final OptionsDialog dialog;

   ClearAction(OptionsDialog dialog, String name) {
      super(name);
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      OptionsDialog.setDirty(this.dialog, false);
      this.dialog.applySelection(new ColorSelection(null, null));
   }
}

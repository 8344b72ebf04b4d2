/*
 * Forwards each button action event to the panel's onAction, ignoring the event details.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
   private final Panel panel;

   ButtonActionListener(Panel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      this.panel.onAction();
   }
}

/*
 * Ties a popup menu's armed flag to its visibility. Showing the menu arms it, cancelling arms it
 * and commits, and hiding it commits only while it is armed.
 */
package app.ui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuStateListener implements PopupMenuListener {
   private final PopupMenu menu;

   PopupMenuStateListener(PopupMenu menu) {
      this.menu = menu;
   }

   public void popupMenuCanceled(PopupMenuEvent event) {
      PopupMenu.setArmed(this.menu, true);
      this.menu.commit();
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
      if (PopupMenu.isArmed(this.menu)) {
         this.menu.commit();
      }

   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
      PopupMenu.setArmed(this.menu, true);
   }
}

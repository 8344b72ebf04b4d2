package app.ui;

import javax.swing.JPopupMenu;

/**
 * Popup that shows an editor's component and commits its edits once each time it closes.
 */
class PopupMenu {
   private final ComponentHost host;
   private boolean armed;
   final JPopupMenu popup = new JPopupMenu();

   PopupMenu(ComponentHost host) {
      this.host = host;
      this.popup.add(host.getComponent());
      this.popup.addPopupMenuListener(new PopupMenuStateListener(this));
   }

   static void setArmed(PopupMenu menu, boolean armed) {
      menu.armed = armed;
   }

   static boolean isArmed(PopupMenu menu) {
      return menu.armed;
   }

   /**
    * Disarms first, so the close that follows a cancel does not commit again.
    */
   void commit() {
      this.armed = false;
      this.host.commit();
   }
}

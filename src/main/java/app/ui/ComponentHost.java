/*
 * Contract for objects that expose a Swing component and commit, revert or dismiss it.
 */
package app.ui;

import javax.swing.JComponent;

public interface ComponentHost {
   void commit();

   void revert();

   void dismiss();

   JComponent getComponent();
}

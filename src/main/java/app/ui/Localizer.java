package app.ui;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Source of localized texts, and of buttons and actions named by them.
 */
interface Localizer {
   String getString(String key);

   JButton getButton(String key);

   Action getAction(String key);
}

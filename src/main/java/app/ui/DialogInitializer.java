/*
 * Callback that places a dialog relative to a parent component.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JDialog;

interface DialogInitializer {
   void positionDialog(Component parent, JDialog dialog);
}

package app.ui;

/**
 * Table cell value shown as a checked or unchecked box.
 */
interface ToggleValue {
   boolean isChecked();
}

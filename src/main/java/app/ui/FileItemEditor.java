package app.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor row of a file option: a text field holding the path and a button that browses for it.
 * Its options are also its settings, so the stored file chooser and the file protocol setting
 * come from one place.
 */
class FileItemEditor {
   final JTextField textField = new JTextField(20);
   final Flags options;
   private final JPanel component = new JPanel(new BorderLayout());
   Object value;
   /**
    * True while the editor shows no defined value, for example for several items with different
    * files.
    */
   boolean valueUndefined;

   FileItemEditor(Flags options) {
      this.options = options;
      JButton browse = new JButton("Browse...");
      browse.addActionListener(new BrowseFileAction(this));
      this.textField.getDocument().addDocumentListener(new TextChangeListener(this));
      this.component.add(this.textField, BorderLayout.CENTER);
      this.component.add(browse, BorderLayout.EAST);
   }

   /**
    * Keeps the value and shows it in the text field.
    */
   void setValue(Object value) {
      this.value = value;
      this.textField.setText(value != null? value.toString():"");
   }

   void setValueUndefined(boolean undefined) {
      this.valueUndefined = undefined;
   }

   Flags getSettings() {
      return this.options;
   }

   JComponent getComponent() {
      return this.component;
   }
}

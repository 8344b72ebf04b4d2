/*
 * Document listener that, on any insert, remove or attribute change, marks the owner's value as
 * defined once the text field holds text.
 */
package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextChangeListener implements DocumentListener {
   private final FileItemEditor owner;

   public TextChangeListener(FileItemEditor owner) {
      this.owner = owner;
   }

   public void changedUpdate(DocumentEvent event) {
      this.notifyChanged();
   }

   public void insertUpdate(DocumentEvent event) {
      this.notifyChanged();
   }

   public void removeUpdate(DocumentEvent event) {
      this.notifyChanged();
   }

   private void notifyChanged() {
      if (this.textLength() > 0) {
         this.owner.setValueUndefined(false);
      }

   }

   private int textLength() {
      // Gives -1 while the text field is unset, so notifyChanged does nothing; emptying the text
      // never marks the value undefined again.
      return this.owner.textField != null? this.owner.textField.getText().length():-1;
   }
}

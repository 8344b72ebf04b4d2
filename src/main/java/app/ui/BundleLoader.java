package app.ui;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;

/**
 * Localizer over a list of resource bundles, asked in the order they were added.
 */
class BundleLoader implements Localizer {
   private final ArrayList bundles = new ArrayList();
   private boolean enabled = true;

   /**
    * A disabled loader translates nothing: every key stands for itself.
    */
   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   void addBundle(ResourceBundle bundle) {
      this.bundles.add(bundle);
   }

   /**
    * Returns the text of the first bundle that holds the key, or the key itself if none does.
    */
   public String getString(String key) {
      if (this.enabled) {
         for (int i = 0; i < this.bundles.size(); i++) {
            ResourceBundle bundle = (ResourceBundle)this.bundles.get(i);
            if (bundle.containsKey(key)) {
               return bundle.getString(key);
            }
         }
      }
      return key;
   }

   public JButton getButton(String key) {
      return new JButton(this.getAction(key));
   }

   /**
    * An action named by the key's text, with the key as its command. Performing it does nothing:
    * the button or menu item it is put on adds its own listeners.
    */
   public Action getAction(String key) {
      Action action = new AbstractAction(this.getString(key)) {
         public void actionPerformed(ActionEvent event) {
         }
      };
      action.putValue(Action.ACTION_COMMAND_KEY, key);
      return action;
   }
}

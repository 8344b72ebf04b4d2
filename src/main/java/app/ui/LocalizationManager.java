/*
 * Localizer that resolves strings, buttons and actions through per-locale BundleLoader instances
 * built from a list of bundle base names. A loader is created lazily for the current default
 * locale and then cached. Adding a bundle name later also loads that bundle into each cached
 * loader, so locales already seen receive it too. Bundles missing for a locale are skipped
 * silently.
 */
package app.ui;

import app.graph.ListCursor;
import app.graph.NodeList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;

class LocalizationManager implements Localizer {
   /**
    * Copied into each new loader when it is created; changing it later does not reach loaders that
    * are already cached.
    */
   private boolean enabled = true;
   private HashMap bundlesByLocale = new HashMap();
   private NodeList bundleNames = new NodeList();

   boolean isEnabled() {
      return this.enabled;
   }

   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void addBundleName(String bundleName) {
      this.bundleNames.add(bundleName);
      Iterator iterator = this.bundlesByLocale.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();

         try {
            // Each cached locale loads the new bundle for itself; a locale without that bundle
            // keeps its loader unchanged.
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName, (Locale)entry.getKey());
            ((BundleLoader)entry.getValue()).addBundle(bundle);
         } catch (MissingResourceException e) {
            ;
         }
      }

   }

   public JButton getButton(String key) {
      return this.resolveBundle().getButton(key);
   }

   public String getString(String key) {
      return this.resolveBundle().getString(key);
   }

   public Action getAction(String key) {
      return this.resolveBundle().getAction(key);
   }

   private Localizer resolveBundle() {
      boolean flag = Flags.active;
      Locale locale = Locale.getDefault();
      // The default locale is read on every lookup, so changing it switches lookups to a different
      // cached loader.
      Localizer localizer = (Localizer)this.bundlesByLocale.get(locale);
      if (localizer == null) {
         BundleLoader loader = new BundleLoader();
         loader.setEnabled(this.enabled);
         ListCursor cursor = this.bundleNames.cursor();

         while(cursor.hasNext()) {
            try {
               ResourceBundle bundle = ResourceBundle.getBundle((String)cursor.current(), locale);
               loader.addBundle(bundle);
               if (flag) {
                  return loader;
               }
            } catch (MissingResourceException e) {
               ;
            }

            cursor.next();
            if (flag) {
               break;
            }
         }

         // The loader is cached even if no bundle was found, so later lookups for this locale skip
         // the search.
         this.bundlesByLocale.put(locale, loader);
         localizer = loader;
      }

      return localizer;
   }
}

/*
 * Checks lookups through registered bundles. A missing bundle name does not stop the lookup, and a
 * key found nowhere comes back as the key itself.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocalizationManagerTest {
   @Test
   public void bundlesAreAskedInRegistrationOrder() {
      LocalizationManager manager = new LocalizationManager();
      manager.addBundleName("app.ui.missing");
      manager.addBundleName("app.ui.texts");
      assertEquals("Hello", manager.getString("title"));
      assertEquals("unknown", manager.getString("unknown"));
      assertEquals("Fine", manager.getButton("ok").getText());
      assertEquals("ok", manager.getAction("ok").getValue(javax.swing.Action.ACTION_COMMAND_KEY));

      // A bundle named later joins the cached loader behind the first one.
      manager.addBundleName("app.ui.more");
      assertEquals("Hello", manager.getString("title"));
      assertEquals("More", manager.getString("extra"));
   }
}

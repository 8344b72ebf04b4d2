/*
 * Tests the setter actions and the number formatter against Item, a Target that only records what
 * it is given. The setters must leave an inactive target untouched. The formatter is built from
 * the target's Flags, then rebuilt in place with apply after the settings change.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

public class ActionsTest {
   /** A target that records what the actions set. */
   static class Item implements Target {
      boolean active;
      Boolean state;
      Object value;
      final Flags settings = new Flags();

      public boolean isActive() {
         return active;
      }

      public void setState(boolean state) {
         this.state = state;
      }

      public void setValue(Object value) {
         this.value = value;
      }

      public Flags getSettings() {
         return settings;
      }
   }

   @Test
   public void settersActOnlyOnActiveTargets() {
      Item item = new Item();
      new BooleanSetter(true).apply(item);
      new ObjectSetter("v").apply(item);
      assertNull(item.state);
      assertNull(item.value);
      item.active = true;
      new BooleanSetter(false).apply(item);
      new ObjectSetter("v").apply(item);
      assertEquals(Boolean.FALSE, item.state);
      assertEquals("v", item.value);
   }

   @Test
   public void numbersFollowTheStepsAndLocaleOfTheSettings() {
      Item item = new Item();
      // Primary step 0.5 with a German locale: 1.26 rounds to 1.5 and prints with a decimal comma.
      item.settings.put(SettingKeys.PRIMARY_DECIMAL, 0.5);
      item.settings.put(SettingKeys.LOCALE, Locale.GERMANY);
      NumberFormatter formatter = NumberFormat.formatterFor(item);
      assertEquals("1,5", formatter.format(1.26));
      // Rounded to zero by the primary step, so the default secondary step 0.0001 is used.
      assertEquals("0,123", formatter.format(0.12301));
      // A value that is not a number formats to the empty string instead of failing.
      assertEquals("", formatter.format("text"));

      item.settings.put(SettingKeys.SECONDARY_DECIMAL, 0.002);
      item.settings.put(SettingKeys.PRIMARY_DECIMAL, "0.5");
      item.settings.put(SettingKeys.LOCALE, Locale.US);
      // The changed settings only reach the existing formatter through apply.
      formatter.apply(item);
      // Only Doubles count: the text falls back to the default primary step 0.01.
      assertEquals("1.26", formatter.format(1.2649));
      // 0.004 rounds to zero at the default primary step 0.01, so the secondary step 0.002 applies
      // and keeps 0.004.
      assertEquals("0.004", formatter.format(0.004));
   }
}

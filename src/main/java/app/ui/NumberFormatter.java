/*
 * Action that, when applied, reads two decimal settings and a locale from the target and builds
 * the NumberFormat used by format. A setting that is not a Double falls back to NumberFormat's
 * default. A Double is converted through its string form.
 */
package app.ui;

import app.table.PackedKey;

import java.math.BigDecimal;
import java.util.Locale;

final class NumberFormatter extends BaseActionWithArg {
   private NumberFormat formatter;
   private static final long keySeed = PackedKey.interned(-812777676251745127L, -257420957397237058L, null).absorb(197007106155246L);

   private NumberFormatter() {
      super(null);
   }

   public void apply(Target target) {
      boolean flag = Flags.active;
      // The base apply runs first, and the formatter is rebuilt on every call.
      super.apply(target);
      Flags settings = target.getSettings();
      Object primary = settings.get(SettingKeys.PRIMARY_DECIMAL);
      Object secondary = settings.get(SettingKeys.SECONDARY_DECIMAL);
      BigDecimal primaryDecimal;
      if (primary instanceof Double) {
         // Going through toString keeps the value as printed: 0.1 becomes exactly 0.1 rather than
         // the long binary expansion that new BigDecimal(double) gives.
         primaryDecimal = new BigDecimal(primary.toString());
         if (flag) {
            primaryDecimal = NumberFormat.DEFAULT_PRIMARY;
         }
      } else {
         primaryDecimal = NumberFormat.DEFAULT_PRIMARY;
      }

      BigDecimal secondaryDecimal;
      if (secondary instanceof Double) {
         secondaryDecimal = new BigDecimal(secondary.toString());
         if (flag) {
            secondaryDecimal = NumberFormat.DEFAULT_SECONDARY;
         }
      } else {
         secondaryDecimal = NumberFormat.DEFAULT_SECONDARY;
      }

      Locale locale = (Locale)settings.get(SettingKeys.LOCALE);
      this.formatter = new NumberFormat(locale, primaryDecimal, secondaryDecimal);
   }

   String format(Object value) {
      long key = keySeed ^ 0x3c6dc0d3025dL;
      String text = this.formatter.format(value, Double.class);
      // A null result becomes an empty string. format needs apply to have run first so that the
      // formatter exists.
      return text != null?text:"";
   }

   NumberFormatter(Token token) {
      this();
   }
}

package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Formats numbers rounded to a decimal step in the digits of a locale. The primary step is used
 * first; a non-zero value that it rounds to zero is rounded to the secondary step instead.
 */
final class NumberFormat {
   static final BigDecimal DEFAULT_PRIMARY = new BigDecimal("0.01");
   static final BigDecimal DEFAULT_SECONDARY = new BigDecimal("0.0001");
   private final Locale locale;
   private final BigDecimal primary;
   private final BigDecimal secondary;

   /**
    * A null locale means the default locale at the time of formatting.
    */
   NumberFormat(Locale locale, BigDecimal primary, BigDecimal secondary) {
      this.locale = locale;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Makes a formatter that reads its steps and locale from the target's settings.
    */
   static NumberFormatter formatterFor(Target target) {
      NumberFormatter formatter = new NumberFormatter(null);
      formatter.apply(target);
      return formatter;
   }

   /**
    * Returns null for a value that is not a finite number. The type is the class the value is
    * read as; any Number is read as a decimal.
    */
   String format(Object value, Class type) {
      if (!(value instanceof Number) || Double.isNaN(((Number)value).doubleValue()) || Double.isInfinite(((Number)value).doubleValue())) {
         return null;
      }
      BigDecimal decimal = new BigDecimal(value.toString());
      BigDecimal rounded = round(decimal, this.primary);
      if (rounded.signum() == 0 && decimal.signum() != 0) {
         rounded = round(decimal, this.secondary);
      }
      java.text.NumberFormat format = java.text.NumberFormat.getNumberInstance(this.locale != null? this.locale:Locale.getDefault());
      format.setMinimumFractionDigits(0);
      format.setMaximumFractionDigits(Math.max(0, rounded.scale()));
      return format.format(rounded);
   }

   /**
    * Rounds half up to a multiple of the step; a step that is not positive leaves the value as it
    * is.
    */
   private static BigDecimal round(BigDecimal value, BigDecimal step) {
      if (step.signum() <= 0) {
         return value;
      }
      return value.divide(step, 0, RoundingMode.HALF_UP).multiply(step);
   }
}

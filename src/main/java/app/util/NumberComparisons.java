package app.util;

/**
 * Three-way comparison of numbers: -1, 0 or 1.
 */
public final class NumberComparisons {
   private NumberComparisons() {
   }

   public static int compare(int first, int second) {
      return first < second ? -1 : (first > second ? 1 : 0);
   }

   /** NaN compares equal to every value. */
   public static int compare(double first, double second) {
      return first < second ? -1 : (first > second ? 1 : 0);
   }
}

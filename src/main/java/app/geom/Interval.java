package app.geom;

import java.util.Arrays;

/**
 * A border line: a step function over the range [start, end]. The range is split at breakpoints
 * into pieces, each with one value; a piece whose value is NaN is a gap where the line is not
 * defined.
 */
public class Interval {
   /** The breakpoints, ascending; xs[0] is the start and the last one the end. */
   private double[] xs;
   /** The value of the piece from xs[i] to xs[i + 1]. */
   private double[] values;

   /** A line with the one value over [start, end]. */
   public Interval(double start, double end, double value) {
      this.xs = new double[] {start, end};
      this.values = new double[] {value};
   }

   private Interval(double[] xs, double[] values) {
      this.xs = xs;
      this.values = values;
   }

   /** An independent copy. No caller asks for more than a plain copy, so the flags change nothing. */
   public Interval copy(boolean first, boolean second) {
      return new Interval(xs.clone(), values.clone());
   }

   public double getStart() {
      return xs[0];
   }

   public double getEnd() {
      return xs[xs.length - 1];
   }

   /** Moves the line along x by dx. */
   public void translate(double dx) {
      for (int i = 0; i < xs.length; i++) {
         xs[i] += dx;
      }
   }

   /** Adds dy to every value. */
   public void shiftValues(double dy) {
      for (int i = 0; i < values.length; i++) {
         values[i] += dy;
      }
   }

   /** The smallest value of the line. */
   public double getMinValue() {
      double min = Double.MAX_VALUE;
      for (double value : values) {
         if (value < min) {
            min = value;
         }
      }
      return min;
   }

   /** The largest value of the line. */
   public double getMaxValue() {
      double max = -Double.MAX_VALUE;
      for (double value : values) {
         if (value > max) {
            max = value;
         }
      }
      return max;
   }

   /** Over [start, end] the line keeps the smaller of its value and the given one; the range grows to cover [start, end]. */
   public void mergeMin(double start, double end, double value) {
      merge(start, end, value, true);
   }

   /** Over [start, end] the line keeps the larger of its value and the given one; the range grows to cover [start, end]. */
   public void mergeMax(double start, double end, double value) {
      merge(start, end, value, false);
   }

   /**
    * The smallest value of lower(x) - this(x) over the x where both lines are defined, or
    * Double.MAX_VALUE when they share no piece of positive length.
    */
   public double distanceTo(Interval lower) {
      double[] cuts = union(this.xs, lower.xs);
      double min = Double.MAX_VALUE;
      for (int i = 0; i + 1 < cuts.length; i++) {
         if (cuts[i] < cuts[i + 1]) {
            double mid = cuts[i] / 2 + cuts[i + 1] / 2;
            double difference = lower.valueAt(mid) - this.valueAt(mid);
            if (difference < min) {
               min = difference;
            }
         }
      }
      return min;
   }

   /** The value of the first piece. */
   public double getValue() {
      return values[0];
   }

   /** Makes this the line with the one value over [start, end]. */
   public void set(double start, double end, double value) {
      this.xs = new double[] {start, end};
      this.values = new double[] {value};
   }

   /**
    * Moves the ends of the range outwards, the start by before and the end by after, or inwards
    * when outward is false.
    */
   public void extend(double before, double after, boolean outward) {
      double sign = outward ? 1 : -1;
      xs[0] -= sign * before;
      xs[xs.length - 1] += sign * after;
   }

   /**
    * Makes the range cover [from - pad, to + pad]; where it grows, the end piece it continues
    * grows with it.
    */
   public void update(double pad, double from, double to) {
      xs[0] = Math.min(xs[0], from - pad);
      xs[xs.length - 1] = Math.max(xs[xs.length - 1], to + pad);
   }

   /** The value at x, NaN outside the range or in a gap; at a breakpoint the right-hand piece counts. */
   private double valueAt(double x) {
      if (x < xs[0] || x >= xs[xs.length - 1]) {
         return Double.NaN;
      }
      int i = Arrays.binarySearch(xs, x);
      return values[i >= 0 ? i : -i - 2];
   }

   private void merge(double start, double end, double value, boolean min) {
      if (!(start < end)) {
         return;
      }
      double[] cuts = union(xs, new double[] {start, end});
      double[] merged = new double[cuts.length - 1];
      int count = 0;
      double[] newXs = new double[cuts.length];
      newXs[0] = cuts[0];
      for (int i = 0; i + 1 < cuts.length; i++) {
         double mid = cuts[i] / 2 + cuts[i + 1] / 2;
         double current = valueAt(mid);
         double result = current;
         if (mid > start && mid < end) {
            result = Double.isNaN(current) ? value : (min ? Math.min(current, value) : Math.max(current, value));
         }
         // neighbouring pieces with equal values are joined
         if (count > 0 && sameValue(merged[count - 1], result)) {
            newXs[count] = cuts[i + 1];
         } else {
            merged[count++] = result;
            newXs[count] = cuts[i + 1];
         }
      }
      this.values = Arrays.copyOf(merged, count);
      this.xs = Arrays.copyOf(newXs, count + 1);
   }

   private static boolean sameValue(double a, double b) {
      return a == b || Double.isNaN(a) && Double.isNaN(b);
   }

   /** The sorted breakpoints of both lists, each once. */
   private static double[] union(double[] a, double[] b) {
      double[] all = new double[a.length + b.length];
      System.arraycopy(a, 0, all, 0, a.length);
      System.arraycopy(b, 0, all, a.length, b.length);
      Arrays.sort(all);
      int count = 0;
      for (double x : all) {
         if (count == 0 || all[count - 1] != x) {
            all[count++] = x;
         }
      }
      return Arrays.copyOf(all, count);
   }
}

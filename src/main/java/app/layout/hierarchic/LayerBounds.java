/*
 * Holds an interval for a layout item together with its width, weight, priority, width and
 * position limits and an order index. The create overloads fill in defaults and all lead to one
 * factory. That factory sorts the two end values so lowerBound never exceeds upperBound and
 * derives the kind from which ends are flagged. position starts as NaN and index as -1.
 */
package app.layout.hierarchic;

class LayerBounds {
   /**
    * Kinds: both ends flagged give KIND_LEFT, only the lower end KIND_RIGHT, only the upper end
    * KIND_UP, and neither KIND_DOWN.
    */
   public static final byte KIND_LEFT = (byte)0;
   public static final byte KIND_RIGHT = (byte)2;
   public static final byte KIND_UP = (byte)1;
   public static final byte KIND_DOWN = (byte)3;
   public final Object owner;
   public final double lowerBound;
   public final double upperBound;
   public double position;
   /**
    * Half of the width passed to the factory.
    */
   final double halfWidth;
   double minWidth;
   double maxWidth;
   double minPosition;
   double maxPosition;
   /**
    * The larger of the minimum and maximum width.
    */
   double largestWidth;
   /**
    * lowestValue and highestValue start unbounded, at -Double.MAX_VALUE and Double.MAX_VALUE.
    */
   double lowestValue;
   double highestValue;
   public double weight;
   public double priority;
   public byte kind;
   Scope group;
   public final boolean fixed;
   public double preferredSize;
   public double target;
   public double slack;
   int index;

   private LayerBounds(Object owner, double width, double lowerBound, double upperBound, byte kind, double weight, double priority, double minWidth, double maxWidth, double minPosition, double maxPosition, boolean fixed, double preferredSize, double target, double slack) {
      this.lowestValue = -Double.MAX_VALUE;
      this.highestValue = Double.MAX_VALUE;
      this.preferredSize = 20.0D;
      this.index = -1;
      this.largestWidth = Math.max(minWidth, maxWidth);
      this.minWidth = minWidth;
      this.maxWidth = maxWidth;
      this.minPosition = minPosition;
      this.maxPosition = maxPosition;
      this.weight = weight;
      this.priority = priority;
      this.halfWidth = width * 0.5D;
      this.owner = owner;
      this.position = Double.NaN;
      this.kind = kind;
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      this.fixed = fixed;
      this.preferredSize = preferredSize;
      this.target = target;
      this.slack = slack;
   }

   public byte getKind() {
      return this.kind;
   }

   /**
    * Defaults weight to -Double.MAX_VALUE and priority to Double.MAX_VALUE; the next overloads
    * default fixed to false and preferredSize to 0.
    */
   static LayerBounds create(Object owner, double width, double firstValue, boolean firstFlag, double secondValue, boolean secondFlag, double minWidth, double maxWidth) {
      return create(owner, width, firstValue, firstFlag, secondValue, secondFlag, -Double.MAX_VALUE, Double.MAX_VALUE, minWidth, maxWidth);
   }

   static LayerBounds create(Object owner, double width, double firstValue, boolean firstFlag, double secondValue, boolean secondFlag, double weight, double priority, double minWidth, double maxWidth) {
      return create(owner, width, firstValue, firstFlag, secondValue, secondFlag, weight, priority, minWidth, maxWidth, false, 0.0D);
   }

   static LayerBounds create(Object owner, double width, double firstValue, boolean firstFlag, double secondValue, boolean secondFlag, double minWidth, double maxWidth, boolean fixed, double preferredSize) {
      return create(owner, width, firstValue, firstFlag, secondValue, secondFlag, -Double.MAX_VALUE, Double.MAX_VALUE, minWidth, maxWidth, fixed, preferredSize);
   }

   static LayerBounds create(Object owner, double width, double firstValue, boolean firstFlag, double secondValue, boolean secondFlag, double weight, double priority, double minWidth, double maxWidth, boolean fixed, double preferredSize) {
      // minPosition and maxPosition default to 0.
      return create(owner, width, firstValue, firstFlag, secondValue, secondFlag, weight, priority, minWidth, maxWidth, 0.0D, 0.0D, fixed, preferredSize);
   }

   static LayerBounds create(Object owner, double width, double firstValue, boolean firstFlag, double secondValue, boolean secondFlag, double weight, double priority, double minWidth, double maxWidth, double minPosition, double maxPosition, boolean fixed, double preferredSize) {
      // Example: 50 flagged and 20 unflagged swap to lower 20 and upper 50; only the upper end is
      // flagged, so kind is 1 (KIND_UP). target and slack receive the lower and upper values.
      return firstValue > secondValue?new LayerBounds(owner, width, secondValue, firstValue, secondFlag?(firstFlag?(byte)0:(byte)2):(firstFlag?(byte)1:(byte)3), weight, priority, minWidth, maxWidth, minPosition, maxPosition, fixed, preferredSize, secondValue, firstValue):new LayerBounds(owner, width, firstValue, secondValue, firstFlag?(secondFlag?(byte)0:(byte)2):(secondFlag?(byte)1:(byte)3), weight, priority, minWidth, maxWidth, minPosition, maxPosition, fixed, preferredSize, firstValue, secondValue);
   }

   /**
    * Package-visible constructor that delegates to the private one without storing the marker.
    */
   LayerBounds(Object owner, double width, double lowerBound, double upperBound, byte kind, double weight, double priority, double minWidth, double maxWidth, double minPosition, double maxPosition, boolean fixed, double preferredSize, double target, double slack, SequenceSupport marker) {
      this(owner, width, lowerBound, upperBound, kind, weight, priority, minWidth, maxWidth, minPosition, maxPosition, fixed, preferredSize, target, slack);
   }
}

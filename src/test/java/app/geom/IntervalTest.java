package app.geom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntervalTest {
   @Test
   public void distanceOnlyOverTheCommonRange() {
      Interval upper = new Interval(0, 10, 5);
      assertEquals(Double.MAX_VALUE, upper.distanceTo(new Interval(20, 30, 50)), 0);
      // touching in one point only is no overlap
      assertEquals(Double.MAX_VALUE, upper.distanceTo(new Interval(10, 30, 50)), 0);
      assertEquals(45, upper.distanceTo(new Interval(5, 30, 50)), 0);
   }

   @Test
   public void mergesKeepTheSmallerOrLargerValueAndGrow() {
      Interval line = new Interval(0, 10, 5);
      Interval copy = line.copy(false, false);
      line.mergeMin(5, 20, 2);
      assertEquals(20, line.getEnd(), 0);
      assertEquals(2, line.getMinValue(), 0);
      assertEquals(5, line.getMaxValue(), 0);
      // the lower line reaches 2 on [5, 20]: 1 - 2 = -1 there, 1 - 5 on [0, 5]
      assertEquals(-4, line.distanceTo(new Interval(-5, 30, 1)), 0);
      line.mergeMax(-10, 0, 7);
      assertEquals(-10, line.getStart(), 0);
      assertEquals(7, line.getMaxValue(), 0);
      line.translate(100);
      line.shiftValues(-1);
      assertEquals(90, line.getStart(), 0);
      assertEquals(1, line.getMinValue(), 0);
      assertEquals(10, copy.getEnd(), 0);
      // a merge beyond a gap leaves the gap undefined
      copy.mergeMax(20, 30, 1);
      assertEquals(Double.MAX_VALUE, copy.distanceTo(new Interval(12, 18, 0)), 0);
   }
}

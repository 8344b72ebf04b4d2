/*
 * Checks that Interval.distanceTo gives Double.MAX_VALUE unless the ranges overlap by more than
 * one point, and 45 for (0, 10, 5) against (5, 30, 50).
 */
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
}

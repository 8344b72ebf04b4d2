/*
 * Tests small helpers: HeightComparator's descending order, MarkedPoint equality, and
 * ElementState's per-end flags and item envelope.
 */
package app.ticks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.PathPoint;
import app.graph.ListCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void heightComparatorSortsTallestFirst() {
        HeightItem low = new HeightItem(1), high = new HeightItem(3), mid = new HeightItem(2);
        List items = new ArrayList(Arrays.asList(low, high, mid));
        // Sorts tallest first; equal heights compare as 0.
        Collections.sort(items, new HeightComparator());
        assertEquals(Arrays.asList(high, mid, low), items);
        assertEquals(0, new HeightComparator().compare(mid, new HeightItem(2)));
    }

    @Test
    public void markedPointEqualityIgnoresTheMark() {
        MarkedPoint marked = new MarkedPoint(1, 2);
        // The two-argument constructor marks the point, but the mark plays no part in equals or
        // hashCode, which depend on the coordinates.
        MarkedPoint plain = new MarkedPoint(1, 2, false);
        assertTrue(marked.marked);
        assertEquals(marked, plain);
        assertEquals(marked.hashCode(), plain.hashCode());
        assertNotEquals(marked, new MarkedPoint(1, 3));
    }

    @Test
    public void elementStateKeepsBothEndsApart() {
        ElementState state = new ElementState(null);
        // setSelected takes (value, first); the other setters take (first, value).
        state.setSelected(true, false);
        state.setVisible(false, true);
        // Only the false end became selected and visible; the true end stays unset.
        assertTrue(state.isSelected(false));
        assertFalse(state.isSelected(true));
        assertTrue(state.isVisible(false));
        assertFalse(state.isVisible(true));

        PathPoint a = new PathPoint(0, 0), b = new PathPoint(1, 1), c = new PathPoint(2, 2);
        state.setEndItem(true, a);
        // Setting an end item before any item has been added leaves the envelope null.
        assertNull(state.getEnvelope());
        state.addItem(a);
        state.addItem(b);
        // With a and b added, setting the true end to c puts c first: the copy's cursor yields c,
        // then b, and then no more.
        state.setEndItem(true, c);
        ElementState copy = new ElementState(null);
        copy.copyItems(state.getEnvelope());
        ListCursor points = copy.getEnvelope();
        assertSame(c, points.current());
        points.next();
        assertSame(b, points.current());
        points.next();
        assertFalse(points.hasNext());
    }
}

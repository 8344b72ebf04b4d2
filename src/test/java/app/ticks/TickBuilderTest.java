package app.ticks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Graph;
import app.graph.GraphNode;
import app.layout.EdgeEntry;
import app.layout.Placement;
import app.layout.PlacementSet;
import app.util.DataMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TickBuilderTest {

    private final Graph graph = new Graph();

    private GraphNode node(double x, double y, double w, double h) {
        GraphNode n = graph.createNode();
        graph.setCenter(n, x, y);
        graph.setSize(n, w, h);
        return n;
    }

    private static PlacementSet setOf(Placement... placements) {
        PlacementSet set = new PlacementSet();
        for (Placement p : placements) {
            set.addPlacement(p, 2);
        }
        return set;
    }

    /** The along-side offsets (sorted) of the candidates on the side, checking the anchor. */
    private static double[] side(List entries, int mask, double anchor) {
        List values = new ArrayList();
        for (Object o : entries) {
            Placement p = ((EdgeEntry)o).getPlacement();
            if (p.getMask() == mask) {
                boolean vertical = mask == 2 || mask == 8;
                assertEquals(anchor, vertical ? p.getDx() : p.getDy(), 0);
                assertFalse(p.isFixed());
                values.add(vertical ? p.getDy() : p.getDx());
            }
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Double)values.get(i)).doubleValue();
        }
        Arrays.sort(result);
        return result;
    }

    @Test
    public void candidatesOnFreePartsOfEverySide() {
        // Box x in [-50, 50], y in [-30, 30]; the out-edge leaves through the right side at
        // y = 0, the in-edge enters through the top side at x = 0.
        GraphNode n = node(0, 0, 100, 60);
        GraphNode target = node(200, 0, 20, 20);
        GraphNode source = node(0, -200, 20, 20);
        graph.createEdge(n, target);
        graph.createEdge(source, n);
        TickLayout layout = new TickLayout(graph);
        layout.setPlacements(n, setOf(Placement.create(0, 0, 1, 0), Placement.create(0, 0, 2, 0)));
        layout.setPlacements(target, setOf(Placement.create(0, 0, 1, 0)));

        new TickContext(10, 1, false, 0, 100).distributeLabels(layout);

        List entries = new ArrayList(layout.getPlacements(n));
        // 2 placements at density 3 give 6 ticks per side, none within minSpacing of a crossing.
        assertEquals(24, entries.size());
        assertArrayEquals(new double[] {-43, -30, -17, 17, 30, 43}, side(entries, 1, -30), 0);
        assertArrayEquals(new double[] {-30, -20, -10, 10, 20, 30}, side(entries, 2, 50), 0);
        assertArrayEquals(new double[] {-32, -16, 0, 16, 32, 48}, side(entries, 4, 30), 0);
        assertArrayEquals(new double[] {-20, -10, 0, 10, 20, 30}, side(entries, 8, -50), 0);
        for (Object o : entries) {
            assertEquals(1, ((EdgeEntry)o).getWeight(), 0);
        }
        // Slack grows with the distance from the center: 0.2 + 0.2 / 100 * 43.
        Placement corner = ((EdgeEntry)entries.get(0)).getPlacement();
        assertEquals(0.2 + 0.002 * Math.abs(corner.getDx()), corner.getCost(), 1e-12);
        // At most one placement and no stored set: the set is replaced by an empty one.
        assertTrue(layout.getPlacements(target).isEmpty());
        assertTrue(layout.getPlacements(source).isEmpty());
    }

    @Test
    public void storedPlacementsAreKeptOrNarrowTheSides() {
        GraphNode n = node(0, 0, 100, 60);
        GraphNode single = node(300, 0, 40, 40);
        Placement fixed = new Placement(-30, 0, 1, 0, true);
        Placement bottom = Placement.create(30, 5, 4, 0);
        Placement loose = Placement.create(0, 20, 2, 0);
        final Map stored = new HashMap();
        stored.put(n, setOf(bottom, fixed));
        stored.put(single, setOf(loose));
        graph.addDataMap(PlacementSet.KEY, new DataMap() {
            public Object get(Object key) {
                return stored.get(key);
            }
        });
        TickLayout layout = new TickLayout(graph);
        layout.setPlacements(n, setOf(bottom, fixed));
        layout.setPlacements(single, setOf(loose));

        // Nice scale: ticks on multiples of unit 5 from the scale minimum 0, spacing 7
        // rounded up to 10, spread symmetrically from the center.
        new TickContext(7, 5, true, 0, 100).distributeLabels(layout);

        List entries = new ArrayList(layout.getPlacements(n));
        assertEquals(7, entries.size());
        assertSame(fixed, ((EdgeEntry)entries.get(0)).getPlacement());
        assertEquals(1, ((EdgeEntry)entries.get(0)).getWeight(), 0);
        // Only the bottom side, selected by the other stored placement, gets candidates.
        assertArrayEquals(new double[] {-30, -20, -10, 0, 10, 20},
                side(entries.subList(1, 7), 4, 30), 0);
        // A node with one placement keeps all its stored ones, with weight 1.
        List kept = new ArrayList(layout.getPlacements(single));
        assertEquals(1, kept.size());
        assertSame(loose, ((EdgeEntry)kept.get(0)).getPlacement());
        assertEquals(1, ((EdgeEntry)kept.get(0)).getWeight(), 0);
    }

    @Test
    public void plainGridKeepsToTheTickCount() {
        TickContext context = new TickContext(10, 1, false, 0, 100);
        assertEquals(1, new TickBuilder(context).computeTicks(1, 78, 140, false).size());
        // As in the first test, but 2 ticks a side; the crossing at y = 0 splits the right side.
        GraphNode n = node(0, 0, 100, 60);
        graph.createEdge(n, node(200, 0, 20, 20));
        TickLayout layout = new TickLayout(graph);
        layout.setPlacements(n, setOf(Placement.create(0, 0, 1, 0), Placement.create(0, 0, 2, 0)));
        context.setUseNice(false);
        context.setDensity(1);
        context.distributeLabels(layout);
        int[] perSide = new int[9];
        for (Object o : layout.getPlacements(n)) {
            perSide[((EdgeEntry)o).getPlacement().getMask()]++;
        }
        assertArrayEquals(new int[] {0, 2, 2, 0, 2, 0, 0, 0, 2}, perSide);
    }
}

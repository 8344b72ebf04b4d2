package a.j.m;

import app.util.DataMap;

import java.util.ArrayList;

/**
 * A set of layer constraints between node handles, kept with its graph until {@link #dispose()}.
 * L(v) is the layer of v, counted downwards. Constraints without a weight weigh 1.
 */
public class ConstraintSet {
    private static final Object KEY = "a.j.m.af";
    private final a.j.LayoutGraph graph;
    final ArrayList<Object[]> same = new ArrayList<>();
    final ArrayList<Object> tops = new ArrayList<>();
    final ArrayList<Object> bottoms = new ArrayList<>();
    final ArrayList<Object> tails = new ArrayList<>();
    final ArrayList<Object> heads = new ArrayList<>();
    final ArrayList<int[]> lengthsAndWeights = new ArrayList<>();

    ConstraintSet(a.j.LayoutGraph graph) {
        this.graph = graph;
        ConstraintSet set = this;
        graph.addDataMap(KEY, new DataMap() {
            public Object get(Object key) {
                return set;
            }
        });
    }

    /**
     * The constraint set kept with the graph, or null.
     */
    static ConstraintSet of(a.j.LayoutGraph graph) {
        a.c.DataProvider provider = graph.provider(KEY);
        return provider == null ? null : (ConstraintSet) provider.get(graph);
    }

    // L(head) - L(tail) >= length, with the weight on L(head) - L(tail).
    private void add(Object tail, Object head, int length, int weight) {
        tails.add(tail);
        heads.add(head);
        lengthsAndWeights.add(new int[] {length, weight});
    }

    /**
     * x in the top layer.
     */
    public void inTopLayer(Object x) {
        tops.add(x);
    }

    /**
     * x in the bottom layer.
     */
    public void inBottomLayer(Object x) {
        bottoms.add(x);
    }

    /**
     * x above y: L(y) - L(x) >= 1.
     */
    public void above(Object x, Object y) {
        add(x, y, 1, 1);
    }

    /**
     * x and y in the same layer.
     */
    public void sameLayer(Object x, Object y) {
        same.add(new Object[] {x, y});
    }

    /**
     * x at least d layers below y: L(x) - L(y) >= d.
     */
    public void below(Object x, Object y, int d) {
        add(y, x, d, 1);
    }

    /**
     * x at least d layers above y: L(y) - L(x) >= d.
     */
    public void above(Object x, Object y, int d) {
        add(x, y, d, 1);
    }

    /**
     * x at least d layers below y, the span L(x) - L(y) weighing w.
     */
    public void below(Object x, Object y, int d, int w) {
        add(y, x, d, w);
    }

    /**
     * x at least d layers above y, the span L(y) - L(x) weighing w.
     */
    public void above(Object x, Object y, int d, int w) {
        add(x, y, d, w);
    }

    /**
     * Drops the constraints and detaches the set from its graph.
     */
    public void dispose() {
        graph.removeDataMap(KEY);
        same.clear();
        tops.clear();
        bottoms.clear();
        tails.clear();
        heads.clear();
        lengthsAndWeights.clear();
    }
}

package a.j.m.a;

/**
 * The rows of the partition grid a node lies in, first to last, counted from 0 at the top.
 */
class h {
    private final int first;
    private final int last;

    private h(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /**
     * The rows of the node's cell; the node must have one.
     */
    static h a(a.c.g node, a.j.A graph) {
        a.j.a.f cell = (a.j.a.f) graph.a(a.j.a.d.b).get(node);
        return new h(cell.a(), cell.a());
    }

    /**
     * The first row.
     */
    int b() {
        return first;
    }

    /**
     * The last row.
     */
    int a() {
        return last;
    }
}

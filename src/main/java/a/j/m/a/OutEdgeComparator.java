package a.j.m.a;

/**
 * Orders out-edges by their recorded position, as {@link InEdgeComparator} orders in-edges.
 */
class OutEdgeComparator extends InEdgeComparator {
    OutEdgeComparator(LayerCompactor owner, a.c.EdgeMap positions) {
        super(owner, positions);
    }
}

package a.j.m.a;

/**
 * Orders nodes by their recorded index, as {@link InEdgeComparator} orders in-edges.
 */
class NodeIndexComparator extends InEdgeComparator {
    NodeIndexComparator(LayerCompactor owner, a.c.NodeMap indices) {
        super(owner, indices);
    }
}

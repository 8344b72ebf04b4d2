package a.j.m.a;

/**
 * Orders out-edges by their recorded position, as {@link X} orders in-edges.
 */
class am extends X {
    am(c8 owner, a.c.F positions) {
        super(owner, positions);
    }
}

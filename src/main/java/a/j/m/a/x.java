package a.j.m.a;

/**
 * Orders nodes by their recorded index, as {@link X} orders in-edges.
 */
class x extends X {
    x(c8 owner, a.c.p indices) {
        super(owner, indices);
    }
}

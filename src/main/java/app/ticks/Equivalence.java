package app.ticks;

/** Test that decides whether two elements belong to the same group. */
abstract class Equivalence {

    /** True if both arguments are equivalent. */
    public abstract boolean isSame(Object a, Object b);
}

package app.ticks;

/** Two elements are equivalent if their heights are equal. */
class HeightEquivalence extends Equivalence {

    public boolean isSame(Object a, Object b) {
        HeightSource source_a = (HeightSource)a;
        HeightSource source_b = (HeightSource)b;
        // Compares with ==, so no tolerance is applied. Both arguments must be HeightSource.
        return source_a.getHeight() == source_b.getHeight();
    }
}

package app.ticks;

/** Two elements are equivalent if their heights are equal. */
class HeightEquivalence extends Equivalence {

    public boolean isSame(Object a, Object b) {
        HeightSource first = (HeightSource)a;
        HeightSource second = (HeightSource)b;
        // Compares with ==, so no tolerance is applied. Both arguments must be HeightSource.
        return first.getHeight() == second.getHeight();
    }
}

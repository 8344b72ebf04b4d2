package app.ticks;

/** An element whose height is kept in a field. */
class HeightItem implements HeightSource {

    double height;

    HeightItem(double height) {
        this.height = height;
    }

    public double getHeight() {
        return height;
    }
}

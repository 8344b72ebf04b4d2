package app.curve;

/**
 * A point in polar form: x is the radius and y the angle in radians.
 */
final class CurvePoint {
    final double x;
    final double y;

    private CurvePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    static CurvePoint of(double x, double y) {
        return new CurvePoint(x, y);
    }

    /** True when the angles lie more than pi apart, so the short way between them crosses angle 0. */
    boolean isSteep(CurvePoint other) {
        return Math.abs(other.y - y) > Math.PI;
    }

    /** The signed angle from y1 to y2; inverted takes the other way round the circle. */
    static double slope(double y1, double y2, boolean inverted) {
        double d = y2 - y1;
        if (inverted) {
            d -= Math.signum(d) * 2.0 * Math.PI;
        }
        return d;
    }
}

package app.ticks;

import app.geom.Point2;
import app.layout.NodeBox;

import java.util.Arrays;
import java.util.List;

/** Settings of the tick grid along which candidate label placements are spread,
 * and the geometry helpers of {@link TickBuilder}. Ticks lie on the grid
 * zero + k * unit, where zero is the truncated scale minimum of the axis for
 * horizontal sides and its maximum for vertical sides, and neighbouring ticks
 * are at least the minimal spacing apart. */
public class TickContext {

    /** Masks of the node box sides, in the order of {@link #sides}: top, right,
     * bottom, left. */
    private static final int[] SIDE_MASKS = {1, 2, 4, 8};

    /** Coordinates are kept within this distance from 0. */
    private static final double MAX_COORDINATE = Integer.MAX_VALUE;

    private final int minSpacing;

    private final double unit;

    private final boolean niceScale;

    private final Axis axis;

    private boolean useNice = true;

    private int maxTicks = 20;

    private int density = 3;

    /** Creates the settings. The minimal spacing and the unit must be positive.
     * With a nice scale, ticks are aligned to multiples of unit counted from the
     * ends of the scale [scaleMin, scaleMax]; otherwise to whole numbers. */
    public TickContext(int minSpacing, double unit, boolean niceScale,
            double scaleMin, double scaleMax) {
        if (minSpacing <= 0 || !(unit > 0)) {
            throw new IllegalArgumentException("minimal spacing and unit must be positive");
        }
        this.minSpacing = minSpacing;
        this.unit = unit;
        this.niceScale = niceScale;
        this.axis = new Axis(new Scale(scaleMin, scaleMax));
    }

    /** Sets whether ticks are spread symmetrically from the center of each free interval. */
    public void setUseNice(boolean useNice) {
        this.useNice = useNice;
    }

    /** Sets the maximum number of ticks along a side. */
    public void setMaxTicks(int maxTicks) {
        this.maxTicks = maxTicks;
    }

    /** Sets the number of candidate ticks per existing placement of a node. */
    public void setDensity(int density) {
        this.density = density;
    }

    /** Replaces the placements of every node of the layout by its fixed placements
     * and the candidate placements at ticks along its sides. */
    public void distributeLabels(TickLayout layout) {
        TickBuilder builder = new TickBuilder(this);
        TickBuilder.setUseNice(builder, useNice);
        TickBuilder.setMaxTicks(builder, maxTicks);
        TickBuilder.setDensity(builder, density);
        builder.distributeLabels(layout);
    }

    int getMinSpacing() {
        return minSpacing;
    }

    boolean isNiceScale() {
        return niceScale;
    }

    double getUnit() {
        return unit;
    }

    static Axis axis(TickContext context) {
        return context.axis;
    }

    /** Returns the first (atSource) or last segment of an edge path, or null if the
     * path has no segment of positive length there. */
    static Segment endSegment(Point2[] path, boolean atSource) {
        if (path == null || path.length < 2) {
            return null;
        }
        Point2 start = atSource ? path[0] : path[path.length - 2];
        Point2 end = atSource ? path[1] : path[path.length - 1];
        if (start.getX() == end.getX() && start.getY() == end.getY()) {
            return null;
        }
        return new Segment(start, end);
    }

    /** Returns the segment with its ends ordered by x, and by y when x is equal. */
    static Segment oriented(Segment segment) {
        if (segment.startX() > segment.endX()
                || segment.startX() == segment.endX() && segment.start().getY() > segment.end().getY()) {
            return new Segment(segment.end(), segment.start());
        }
        return segment;
    }

    /** Returns the sides of the box: top, right, bottom and left. */
    static Segment[] sides(NodeBox box) {
        double x = box.getX(), y = box.getY();
        double right = x + box.getWidth(), bottom = y + box.getHeight();
        return new Segment[] {
            new Segment(new Point2(x, y), new Point2(right, y)),
            new Segment(new Point2(right, y), new Point2(right, bottom)),
            new Segment(new Point2(x, bottom), new Point2(right, bottom)),
            new Segment(new Point2(x, y), new Point2(x, bottom))
        };
    }

    /** Returns the side masks, parallel to the result of {@link #sides}. */
    static int[] sideMasks() {
        return SIDE_MASKS;
    }

    /** Returns y if vertical is true, x otherwise. */
    static double coordinate(Point2 point, boolean vertical) {
        return vertical ? point.getY() : point.getX();
    }

    /** Limits a coordinate to the range the tick grid can count in. */
    static double clamp(double value) {
        return Math.max(-MAX_COORDINATE, Math.min(MAX_COORDINATE, value));
    }

    /** Returns the ascending coordinates, along the side, of the points where the
     * given segments cross the side. */
    static double[] valuesOf(Segment side, List segments) {
        boolean vertical = side.startX() == side.endX();
        double[] values = new double[segments.size()];
        int count = 0;
        double sx = side.startX(), sy = side.start().getY();
        double dx = side.endX() - sx, dy = side.end().getY() - sy;
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = (Segment)segments.get(i);
            double ex = segment.startX(), ey = segment.start().getY();
            double fx = segment.endX() - ex, fy = segment.end().getY() - ey;
            double denominator = dx * fy - dy * fx;
            if (denominator == 0) {
                // Parallel segments do not cross.
                continue;
            }
            double t = ((ex - sx) * fy - (ey - sy) * fx) / denominator;
            double u = ((ex - sx) * dy - (ey - sy) * dx) / denominator;
            if (t >= 0 && t <= 1 && u >= 0 && u <= 1) {
                values[count++] = vertical ? sy + t * dy : sx + t * dx;
            }
        }
        values = Arrays.copyOf(values, count);
        Arrays.sort(values);
        return values;
    }

    /** Returns the grid tick zero + k * unit inside [min, max] nearest to value,
     * or NaN if there is none. */
    static double nearestTick(double value, int zero, double unit, double min, double max) {
        double tick = zero + Math.rint((value - zero) / unit) * unit;
        if (tick < min) {
            tick = alignTick(min, zero, unit, true);
        } else if (tick > max) {
            tick = alignTick(max, zero, unit, false);
        }
        return tick < min || tick > max ? Double.NaN : tick;
    }

    /** Returns the first grid tick at or above value if up is true, the last one at
     * or below value otherwise. */
    static double alignTick(double value, int zero, double unit, boolean up) {
        double steps = (value - zero) / unit;
        return zero + (up ? Math.ceil(steps) : Math.floor(steps)) * unit;
    }

    /** Returns the first whole number at or above value. */
    static double lowerBound(double value) {
        return Math.ceil(value);
    }

    /** Returns the last whole number at or below value. */
    static double upperBound(double value) {
        return Math.floor(value);
    }

    /** Rounds to the nearest whole number, halves up. */
    static double roundTick(double value) {
        return Math.floor(value + 0.5);
    }

    /** The axis the ticks are counted on. */
    static final class Axis {

        private final Scale scale;

        Axis(Scale scale) {
            this.scale = scale;
        }

        Scale scale() {
            return scale;
        }
    }

    /** The value range of an axis. */
    static final class Scale {

        private final double min, max;

        Scale(double min, double max) {
            this.min = min;
            this.max = max;
        }

        double getMin() {
            return min;
        }

        double getMax() {
            return max;
        }
    }
}

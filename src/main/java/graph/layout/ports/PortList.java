package graph.layout.ports;

import java.util.ArrayList;
import java.util.List;

/**
 * The ports on one side of a node, each a span along that side. The spans are kept relative to
 * the node's subtree, so they move with it; {@link #base} is the origin of the view that last
 * handed out the list, in whose coordinates new spans are given.
 */
class PortList {
    private final List<double[]> spans = new ArrayList<>();
    double base;

    /** Sets port index to the span from from to to. */
    void setPosition(int index, double from, double to) {
        while (this.spans.size() <= index) {
            this.spans.add(null);
        }
        this.spans.set(index, new double[] {from - this.base, to - this.base});
    }

    /** The span of port index relative to the subtree, or null when it is not set. */
    double[] get(int index) {
        return index < this.spans.size() ? this.spans.get(index) : null;
    }
}

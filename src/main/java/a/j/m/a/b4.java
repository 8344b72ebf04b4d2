package a.j.m.a;

import java.util.Comparator;

/**
 * Orders nodes by their layer in the layout data.
 */
class b4 implements Comparator {
    private final br layerData;

    b4(c8 owner, br layerData) {
        this.layerData = layerData;
    }

    public int compare(Object first, Object second) {
        return Integer.compare(layerData.a((a.c.g) first).a(), layerData.a((a.c.g) second).a());
    }
}

package a.j.m.a;

import app.layout.hierarchic.LayerConstraint;

/**
 * One user layer constraint, kept in the list of the node it belongs to.
 */
public class UserConstraint implements LayerConstraint {
    private final Object other;
    private final byte type;
    private final int weight;
    private final int distance;

    UserConstraint(Object other, byte type, int weight, int distance) {
        this.other = other;
        this.type = type;
        this.weight = weight;
        this.distance = distance;
    }

    /**
     * The other node (or the original node it stands for); the node itself for types 2 and -2.
     */
    public Object other() {
        return other;
    }

    /**
     * 0: the other node in the same layer; -1: the other node below, 1: above; 2: the node in the
     * top layer, -2: in the bottom layer.
     */
    public byte type() {
        return type;
    }

    /**
     * The weight of the distance.
     */
    public int weight() {
        return weight;
    }

    /**
     * The minimal distance in layers.
     */
    public int distance() {
        return distance;
    }
}

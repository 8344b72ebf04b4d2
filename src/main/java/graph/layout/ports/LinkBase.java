package graph.layout.ports;

/**
 * A route that also carries flags for the ends of its pieces: bit i of each mask says whether end
 * i is a start, a corner, an end point or a middle point. The side of the middle point and the
 * direction of the turn are kept as codes.
 */
class LinkBase extends LinkRouting {
    int starts;
    int corners;
    int endpoints;
    int middles;
    int middleSide;
    int turn;

    LinkBase(LayoutNode target) {
        super(target);
    }

    void setStart(int index, boolean on) {
        this.starts = flag(this.starts, index, on);
    }

    void setCorner(int index, boolean on) {
        this.corners = flag(this.corners, index, on);
    }

    void setEndpoint(int index, boolean on) {
        this.endpoints = flag(this.endpoints, index, on);
    }

    void setMiddle(int index, boolean on) {
        this.middles = flag(this.middles, index, on);
    }

    void setMiddleSide(int side) {
        this.middleSide = side;
    }

    void setTurn(int turn) {
        this.turn = turn;
    }

    private static int flag(int bits, int index, boolean on) {
        return on ? bits | (1 << index) : bits & ~(1 << index);
    }
}

package a.j.m.a;

/**
 * The rows of the partition grid a node lies in, first to last, counted from 0 at the top.
 */
class RowSpan {
    private final int first;
    private final int last;

    private RowSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /**
     * The rows of the node's cell; the node must have one.
     */
    static RowSpan of(a.c.Node node, a.j.LayoutGraph graph) {
        a.j.a.PartitionCell cell = (a.j.a.PartitionCell) graph.provider(a.j.a.PartitionGrid.CELL_KEY).get(node);
        return new RowSpan(cell.row(), cell.row());
    }

    /**
     * The first row.
     */
    int firstRow() {
        return first;
    }

    /**
     * The last row.
     */
    int lastRow() {
        return last;
    }
}

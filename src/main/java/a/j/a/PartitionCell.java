package a.j.a;

/**
 * A cell of a partition grid: the place of a node in one row.
 */
public class PartitionCell {
    private final int row;

    PartitionCell(int row) {
        this.row = row;
    }

    /**
     * The index of the cell's row, from 0 at the top.
     */
    public int row() {
        return row;
    }
}

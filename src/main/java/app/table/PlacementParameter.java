package app.table;

/**
 * The placement of one part of an edge item (see {@link ShapeLayout}).
 */
public interface PlacementParameter {
}

package app.table;

/**
 * The geometry an edge item's parts are laid out in (see {@link ShapeLayout}).
 */
public interface LayoutGeometry {
}

package app.table;

import app.geom.Size2D;

/**
 * The size cached for an item.
 */
public interface SizeInfo {
    Size2D getSize();
}

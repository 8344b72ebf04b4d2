package app.imaging.model;

import app.geom.Size2D;
import app.graph.GraphNode;
import app.table.RouteEngine;
import app.table.SizeInfo;
import app.util.DataMap;

/**
 * Maps each node to the size provided by its realizer, or to an empty size.
 */
public class SizeMap extends DataMap {
  private final RouteEngine owner;

  private Size2D emptySize =
          new Size2D(0, 0);

  public SizeMap(RouteEngine owner) {
    this.owner = owner;
  }

  public Object get(Object key) {
    // Keys must be GraphNode instances. A node without size info gets the shared 0 x 0 size, which
    // callers must not modify.
    SizeInfo sizeInfo = owner.getRealizer((GraphNode)key).getSizeInfo();

    if (sizeInfo != null) {
      return sizeInfo.getSize();
    } else {
      return emptySize;
    }
  }
}

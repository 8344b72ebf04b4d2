package app.imaging.model;

import app.geom.Insets2D;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.table.NodeRealizer;
import app.table.RouteEngine;

import java.awt.geom.Rectangle2D;

/**
 * The item of a group node: it frames its children with insets inside a border, can be
 * collapsed, and marks its bounds dirty when they must be computed anew. A new item's bounds are
 * dirty.
 */
public class TableSource extends NodeRealizer {
  private final Insets2D insets;
  private final Insets2D borderInsets;
  private final boolean collapsed;
  private boolean boundsDirty = true;

  public TableSource(Insets2D insets, Insets2D borderInsets, boolean collapsed) {
    this.insets = insets;
    this.borderInsets = borderInsets;
    this.collapsed = collapsed;
  }

  public boolean isBoundsDirty() {
    return boundsDirty;
  }

  public void setBoundsDirty(boolean boundsDirty) {
    this.boundsDirty = boundsDirty;
  }

  public boolean isCollapsed() {
    return collapsed;
  }

  /**
   * The space between the children and the frame.
   */
  public Insets2D getInsets() {
    return insets;
  }

  /**
   * The width of the border on each side.
   */
  public Insets2D getBorderInsets() {
    return borderInsets;
  }

  /**
   * The content of the group: the frame around its children in the graph's group hierarchy (the
   * own frame without children), and its insets.
   */
  public ContentInfo getContentInfo() {
    return new ContentInfo() {
      public Rectangle2D getContentFrame() {
        Rectangle2D frame = new Rectangle2D.Double(0, 0, -1, -1);
        GraphNode node = getNode();
        GroupHierarchy hierarchy = node == null ? null : GroupHierarchy.getInstance(node.getGraph());
        if (hierarchy != null) {
          for (NodeIterator it = hierarchy.getChildren(node); it.hasNext(); it.next()) {
            ((RouteEngine) node.getGraph()).getRealizer(it.current()).addBoundsTo(frame);
          }
        }
        if (frame.getWidth() < 0) {
          addBoundsTo(frame);
        }
        return frame;
      }

      public Insets2D getInsets() {
        return insets;
      }
    };
  }

  /**
   * Marks the bounds dirty.
   */
  public void invalidate() {
    boundsDirty = true;
  }
}

package app.imaging.model;

import app.geom.Insets2D;
import app.geom.Size2D;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.table.ConfigKeyA;
import app.table.ConfigKeyJ;
import app.table.ConfigKeyM;
import app.table.ItemLabel;
import app.table.NodeRealizer;
import app.table.PackedKey;
import app.table.Realizer;
import app.table.RouteEngine;
import app.table.SizeInfo;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

/**
 * Computes bounds, insets and size limits of realizers.
 *
 * <p/> For a TableSource node that is expanded and has children in its
 * group hierarchy, the bounds enclose the bounds of the children.
 * Otherwise the bounds are derived from the node's own size and insets.
 **/
public class BoundsCalculator implements ConfigKeyL, ConfigKeyJ, ConfigKeyM {
    /**
     * With autoSize, frames and minimum sizes grow to at least the preferred size taken from the
     * node's labels.
     */
    private boolean autoSize;
    private static final long hashKey = PackedKey.interned(6350382839698964512L, -2211121137144281581L, null).absorb(219706334343596L);

    /**
     * Creates a boundsCalculator that does not autosize.
     */
    public BoundsCalculator() {
        this(false);
    }

    /**
     * Constructs a Node bounds boundsCalculator that allows to specify if the
     * boundsCalculator computes a content-dependent size of a node.
     */
    public BoundsCalculator(boolean autoSize) {
        this.autoSize = autoSize;
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    /**
     * Returns whether the node has no group hierarchy or no children in it.
     */
    private boolean hasNoChildren(Realizer item) {
        // A node without a graph node, without a group hierarchy or without children counts as
        // childless.
        GroupHierarchy layout = getOwnerLayout(item);

        return layout == null
                || !layout.getChildren(item.getNode()).hasNext();
    }

    /**
     * Updates the bounds of a TableSource whose bounds are marked dirty.
     */
    public void resizeToFit(Realizer item) {
        int flowMode = GroupHierarchy.flowMode;
        if (item instanceof TableSource) {
            TableSource node = (TableSource) item;

            // Only dirty bounds are recomputed; the flag is cleared first, so later calls do
            // nothing until the node is marked dirty again.
            if ( !node.isBoundsDirty()) {
                return;
            }

            node.setBoundsDirty(false);

            // An expanded node with children takes the frame around its children plus insets; its
            // current size is ignored.
            if ( !node.isCollapsed() && !this.hasNoChildren(node)) {
                Rectangle2D bound = computeFrame(item);

                item.setFrame(bound.getX(), bound.getY(),
                        bound.getWidth(), bound.getHeight());

                return;
            }

            // Retrieves the current size

            Size2D size = getCachedSize(item);

            // Falls back to the preferred size or to a size of 1 x 1.

            if (size == null) {
                // Without a cached size, autoSize uses the preferred label size; otherwise the
                // floor is 1 x 1.
                if (this.isAutoSize()) {
                    Dimension2D min = computePreferredSize(node);

                    size = new Size2D(min.getWidth(),
                            min.getHeight());
                    if (flowMode != 0) {
                        size = new Size2D(1, 1);
                    }
                } else {
                    size = new Size2D(1, 1);
                }
            }

            // The node only grows: each side is raised to the size if smaller, and nothing is
            // written when both fit. E.g. 40 x 10 with size 30 x 20 becomes 40 x 20.
            double w = node.getWidth();
            double h = node.getHeight();
            boolean grown = false;

            if (w < size.getWidth()) {
                w = size.getWidth();
                grown = true;
            }

            if (h < size.getHeight()) {
                h = size.getHeight();
                grown = true;
            }

            if ( !grown) {
                return;
            }

            // Position stays; only width and height change.
            node.setFrame(node.getX(), node.getY(), w, h);
            if (flowMode == 0) {
                return;
            }

            // Sets the current bounds specified by the bounds calculator

            Rectangle2D bound = computeFrame(item);

            item.setFrame(bound.getX(), bound.getY(),
                    bound.getWidth(), bound.getHeight());
        }
    }

    /**
     * Calculates the new frame of the specified node.
     *
     * For a TableSource this is its content frame enlarged by its insets
     * and, with auto size, at least its preferred size.
     * Otherwise, the current bounds are returned.
     */
    protected Rectangle2D computeFrame(Realizer item) {
        // Realizers other than TableSource get their current bounds back unchanged.
        double x = item.getX();
        double y = item.getY();
        double w = item.getWidth();
        double h = item.getHeight();
        Rectangle2D.Double frame = new Rectangle2D.Double(x, y, w, h);

        if (item instanceof TableSource) {
            TableSource node = (TableSource) item;
            Insets2D ins = node.getInsets();

            // The content frame is widened by the insets. E.g. content at (10, 20), 100 x 50,
            // insets left 5, right 5, top 8, bottom 2 give a frame at (5, 12), 110 x 60.
            Rectangle2D content = getContentFrame(item);
            double frameX = content.getX() - ins.left;
            double frameY = content.getY() - ins.top;
            double frameWidth;
            double frameHeight;
            if (isAutoSize()) {
                Dimension2D min = computePreferredSize(node);
                // With autoSize each side is at least the preferred size.
                frameWidth = Math.max(content.getWidth() + ins.left + ins.right, min.getWidth());
                frameHeight = Math.max(content.getHeight() + ins.top + ins.bottom, min.getHeight());
                if (GroupHierarchy.flowMode != 0) {
                    frameWidth = content.getWidth() + ins.left + ins.right;
                    frameHeight = content.getHeight() + ins.top + ins.bottom;
                }
            } else {
                frameWidth = content.getWidth() + ins.left + ins.right;
                frameHeight = content.getHeight() + ins.top + ins.bottom;
            }
            // The content rectangle itself is reused and returned as the frame.
            content.setFrame(frameX, frameY, frameWidth, frameHeight);
            return content;
        }

        return frame;
    }

    /**
     * Computes the preferred size from the first label and the label
     * of the node's label configuration.
     */
    protected Dimension2D computePreferredSize(Realizer item) {
        final long key0 = hashKey ^ 0x3eecb527d5a8L;
        int flowMode = GroupHierarchy.flowMode;
        // Stays 0 x 0 when the realizer has no labels.
        Dimension size = new Dimension();

        if (item.labelCount() > 0) {
            ItemLabel style = item.getLabel();
            byte styleByte = style.getModel();
            double styleHeight = 0;
            double styleWidth = 0;
            double contentHeight = 0;
            double contentWidth = 0;

            // A first label with model 4 contributes its current content size as it is.
            if (styleByte == 4) {
                styleWidth = style.getContentWidth();
                styleHeight = style.getContentHeight();
            }

            if (styleByte != 4 || flowMode != 0) {
                if (styleByte != 0) {
                    // Measures the label with model 0 and restores its state afterwards.

                    boolean oldVisible = style.isVisible();
                    boolean oldAutoSized = style.isAutoSized();
                    double oldWidth = style.getContentWidth();
                    double oldHeight = style.getContentHeight();
                    style.setModel((byte) 0);
                    style.calculateContentSize();
                    styleWidth = style.getContentWidth();
                    styleHeight = style.getContentHeight();
                    style.setModel(styleByte);
                    style.setContentSize(oldWidth, oldHeight);
                    style.setAutoSized(oldAutoSized);
                    style.setVisible(oldVisible);

                    if (0 != flowMode) {
                        styleWidth = style.getContentWidth();
                        styleHeight = style.getContentHeight();
                    }
                } else {
                    // A model 0 label's current content size is used directly, without measuring.
                    styleWidth = style.getContentWidth();
                    styleHeight = style.getContentHeight();
                }
            }

            // Considers size of label

            if (item instanceof TableSource) {
                final TableSource node = (TableSource)item;
                String labelingName = node.getConfigName();

                // The configured label is looked up under the node's config name; a missing or
                // differently typed entry adds nothing.
                ConfigKeyA helper =
                        (ConfigKeyA)
                                NodeRealizer
                                        .getRegistry().getRealizer(labelingName, ConfigKeyA.class);

                if (helper instanceof LabelConfigKey) {
                    final LabelConfigKey labelHelper = (LabelConfigKey)helper;
                    ItemLabel ls = labelHelper.getLabel(item);

                    if (ls != null) {
                        contentWidth = ls.getWidth();
                        contentHeight = ls.getHeight();
                    }
                }
            }

            // The two labels sit side by side: widths add, the taller height wins. E.g. 40 x 12
            // and 30 x 16 give 70 x 16.
            size.setSize(styleWidth + contentWidth,
                    Math.max(styleHeight, contentHeight));
        }

        return size;
    }

    /**
     * Computes the bounds of the specified node enlarged by
     * the insets specified by getInsetsOf.
     *
     * @return the frame of the node including insets
     */
    public Rectangle2D getFrameWithInsets(Realizer item) {
        // Insets come from the content info and are zero without one. E.g. frame (10, 10, 20, 20)
        // with insets 2 on each side gives (8, 8, 24, 24).
        Rectangle2D frame = getBoundsOf(item);
        Insets2D al = getInsetsOf(item);

        if (frame != null) {
            frame.setFrame(frame.getX() - al.left,
                            frame.getY() - al.top,
                            frame.getWidth() + al.left + al.right,
                            frame.getHeight() + al.top + al.bottom);
        }

        return frame;
    }


    /**
     * Calculates the content bounds of a node.
     *
     * <p/> For an expanded TableSource with children these are the union
     * of the children's bounds, otherwise the node's bounds minus its insets.
     */
    public Rectangle2D getBoundsOf(Realizer item) {
        int flowMode = GroupHierarchy.flowMode;
        if (item instanceof TableSource) {
            TableSource node = (TableSource) item;
            Insets2D ins = getInsetsOf(item);

            // A collapsed or childless node reports only its insets as size, at its own position.
            if (node.isCollapsed() || this.hasNoChildren(node)) {
                return new Rectangle2D.Double(node.getX(), node.getY(),
                        ins.left + ins.right,
                        ins.top + ins.bottom);
            } else {
                // Starts as an empty rectangle with negative size; each child's bounds are added
                // to it.
                Rectangle2D.Double bounds = new Rectangle2D.Double(-1, -1, -1, -1);

                GroupHierarchy layout = getOwnerLayout(item);
                if (layout != null) {
                    GraphNode n = node.getNode();
                    // Assumes the node's graph is a RouteEngine; any other graph fails the cast.
                    RouteEngine pg = (RouteEngine) n.getGraph();
                    // A node that is not a group, or has no children here, falls back to its own
                    // bounds minus insets.
                    if (layout.isGroup(n)
                            && layout.getChildren(n).size() > 0) {
                        NodeIterator items =
                                layout.getChildren(n);

                        while (items.hasNext()) {
                            this.accumulateBounds(pg,
                                    items.current(), bounds);
                            items.next();
                            if (flowMode != 0) {
                                break;
                            }
                        }

                        return bounds;
                    }
                }

                ins = getInsetsOf(item);
                // Can have negative width or height when the insets exceed the node's size.
                return new Rectangle2D.Double(item.getX() + ins.left,
                        item.getY() + ins.top,
                        item.getWidth() - ins.left - ins.right,
                        item.getHeight() - ins.top - ins.bottom);
            }
        } else {
            return new Rectangle2D.Double(item.getX(), item.getY(),
                    item.getWidth(),
                    item.getHeight());
        }
    }

    /**
     * Updates the specified bounds to contain the bounds of the specified node.
     */
    protected void accumulateBounds(RouteEngine pg,
                                    GraphNode n,
                                    Rectangle2D bounds) {
        // Overridable to change how each child contributes to the enclosing bounds.
        pg.getRealizer(n).addBoundsTo(bounds);
    }


    /**
     * Calculates the border insets of a node, enlarged by the size
     * of its first label where that label lies outside the node.
     */
    public Insets2D getBorderInsets(Realizer item) {
        int flowMode = GroupHierarchy.flowMode;
        if (item instanceof TableSource) {
            TableSource node = (TableSource) item;
            double top = 0;
            double left = 0;
            double right = 0;
            double bottom = 0;


            // Only the first label counts, and only when it lies outside the node.
            if (node.labelCount() > 0) {
                ItemLabel style = node.getLabel();
                if (style.isOutsideNode()) {
                    byte pos = style.getPosition();

                    // Positions 102, 117 and 118 add the label height on top, 101, 119 and 120 at
                    // the bottom, 115 the width on the left, 116 on the right. Models 2 and 3 add
                    // no height; models 1 and 3 add no width.
                    switch (pos) {
                        case 102:
                        case 117:
                        case 118:
                            if (style.getModel() == 2
                                    || style.getModel() == 3) {
                                break;
                            }

                            top = style.getHeight();
                            if (flowMode == 0) {
                                break;
                            }
                        case 101:
                        case 119:
                        case 120:
                            if (style.getModel() == 2
                                    || style.getModel() == 3) {
                                break;
                            }

                            bottom = style.getHeight();
                            if (flowMode == 0) {
                                break;
                            }
                        case 115:
                            if (style.getModel() == 1
                                    || style.getModel() == 3) {
                                break;
                            }

                            left = style.getWidth();
                            if (flowMode == 0) {
                                break;
                            }
                        case 116:
                            if (style.getModel() != 1
                                    && style.getModel() != 3) {
                                right = style.getWidth();
                            }
                    }
                }
            }

            // Label space is added on top of the node's own border insets.
            Insets2D ins = node.getBorderInsets();
            return new Insets2D(ins.top + top,
                    ins.left + left,
                    ins.bottom + bottom, ins.right + right);

        } else {
            // Realizers other than TableSource have zero insets.
            return new Insets2D(0, 0, 0, 0);
        }
    }

    /**
     * Computes the same insets as getBorderInsets: the node's border insets plus room for an
     * outside first label.
     */
    public Insets2D getPadding(Realizer item) {
        int flowMode = GroupHierarchy.flowMode;
        if (item instanceof TableSource) {
            TableSource node = (TableSource) item;
            double top = 0;
            double left = 0;
            double right = 0;
            double bottom = 0;


            if (node.labelCount() > 0) {
                ItemLabel style = node.getLabel();
                if (style.isOutsideNode()) {
                    byte pos = style.getPosition();

                    switch (pos) {
                        case 102:
                        case 117:
                        case 118:
                            if (style.getModel() == 2
                                    || style.getModel() == 3) {
                                break;
                            }

                            top = style.getHeight();
                            if (flowMode == 0) {
                                break;
                            }
                        case 101:
                        case 119:
                        case 120:
                            if (style.getModel() == 2
                                    || style.getModel() == 3) {
                                break;
                            }

                            bottom = style.getHeight();
                            if (flowMode == 0) {
                                break;
                            }
                        case 115:
                            if (style.getModel() == 1
                                    || style.getModel() == 3) {
                                break;
                            }

                            left = style.getWidth();
                            if (flowMode == 0) {
                                break;
                            }
                        case 116:
                            if (style.getModel() != 1
                                    && style.getModel() != 3) {
                                right = style.getWidth();
                            }
                    }
                }
            }

            Insets2D ins = node.getBorderInsets();
            return new Insets2D(ins.top + top,
                    ins.left + left,
                    ins.bottom + bottom, ins.right + right);

        } else {
            return new Insets2D(0, 0, 0, 0);
        }

    }
    /**
     * Retrieves the group hierarchy of the graph that contains the specified node.
     * Returns <code>null</code> if the realizer has no node.
     */
    protected GroupHierarchy getOwnerLayout(Realizer item) {
        // A realizer without a graph node has no hierarchy.
        GraphNode n = item.getNode();
        if (n == null) {
            return null;
        }

        return GroupHierarchy.getInstance(n.getGraph());
    }

    /**
     * Callback method that ensures the bounds of node and label is valid.
     */
    public void onStyleChanged(Realizer item, ItemLabel style) {
        final long key0 = hashKey ^ 0x1990c580ff36L;

        // Without autoSize, label changes never touch the bounds.
        if (isAutoSize()) {
            if (item instanceof TableSource) {
                final TableSource node = (TableSource)item;
                String labelingName = node.getConfigName();

                ConfigKeyA helper =
                        (ConfigKeyA)
                                NodeRealizer
                                        .getRegistry().getRealizer(labelingName, ConfigKeyA.class);

                ItemLabel ls = null;

                if (helper instanceof LabelConfigKey) {
                    final LabelConfigKey labelHelper = (LabelConfigKey)helper;
                    ls = labelHelper.getLabel(item);
                }

                // Only changes to the first label or to the configured label are handled; others
                // are ignored.
                if (style != item.getLabel() && (ls == null || style != ls)) {
                    return;
                }

                item.addBoundsTo(new Rectangle2D.Double());
                if (GroupHierarchy.flowMode == 0) {
                    return;
                }
            }

            item.addBoundsTo(new Rectangle2D.Double());
        }
    }

    /**
     * Returns a minimal size of the represented graph element.
     */
    public Size2D getMinimumSize(Realizer item) {
        // The minimum is the sum of the insets, e.g. 5 on every side gives 10 x 10; with autoSize
        // each side is at least the preferred size.
        Insets2D al = getInsetsOf(item);
        double minimumWidth = al.left + al.right;
        double minimumHeight = al.top + al.bottom;

        if (isAutoSize()) {
            Dimension2D min = computePreferredSize(item);
            Size2D size = new Size2D(Math.max(minimumWidth, min.getWidth()),
                    Math.max(minimumHeight, min.getHeight()));
            if (GroupHierarchy.flowMode == 0) {
                return size;
            }
        }
        if (item instanceof TableSource) {
            TableSource node = (TableSource) item;

            // Without autoSize a collapsed node may shrink to 1 x 1 regardless of its insets.
            if (node.isCollapsed()) {
                return new Size2D(1, 1);
            }
            return new Size2D(minimumWidth, minimumHeight);
        } else {
            return new Size2D(minimumWidth, minimumHeight);
        }

    }


   /**
     * Returns a maximal size of the represented graph element.
     *
     * @return A integer max value as size,
     */
    public Size2D getMaximumSize(Realizer item) {
        // The same very large size for every realizer, so there is effectively no upper limit.
        return new Size2D(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Returns the content frame of the specified realizer.
     *
     * If the realizer has no content info, an empty frame is
     * filled by the realizer and returned.
     */
    private Rectangle2D getContentFrame(Realizer item) {
        ContentInfo info = item.getContentInfo();
        if (info == null) {
            Rectangle2D.Double defaultResult = new Rectangle2D.Double(0, 0, -1, -1);
            item.addBoundsTo(defaultResult);
            return defaultResult;
        }

        return info.getContentFrame();
    }

    /**
     * Retrieves the insets of the specified node's content info.
     */
    private Insets2D getInsetsOf(Realizer item) {
        // Missing content info means zero insets, as a new object on each call.
        ContentInfo info = item.getContentInfo();
        if (info == null) {
            return new Insets2D(0, 0, 0, 0);
        }

        return info.getInsets();
    }

    /**
     * Returns the size stored for the specified node, if any.
     */
    private Size2D getCachedSize(Realizer item) {
        SizeInfo ldp =
                item.getSizeInfo();

        // Null means no cached size; resizeToFit then falls back to the preferred or 1 x 1 size.
        if (ldp == null) {
            return null;
        }
        return ldp.getSize();
    }
}

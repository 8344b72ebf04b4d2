/*
 * Tests how a bounds calculator sizes table-backed items. A group is framed around its children
 * plus insets, a leaf grows to its cached preferred size and a collapsed item shrinks. Labels
 * placed outside the item widen the border insets, and a registry configuration can put a second
 * label beside the first. The helpers build uniform insets and compare rectangles exactly.
 */
package app.imaging.model;

import static org.junit.Assert.*;

import app.geom.Insets2D;
import app.geom.Size2D;
import app.graph.GraphNode;
import app.table.ItemLabel;
import app.table.NodeRealizer;
import app.table.RouteEngine;
import app.table.SizeInfo;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import org.junit.Test;

public class BoundsCalculatorTest {

  static Insets2D insets(double d) {
    return new Insets2D(d, d, d, d);
  }

  /**
   * Rectangle2D.Double equality compares all four values exactly, so no tolerance applies.
   */
  static void assertRect(double x, double y, double w, double h, Rectangle2D r) {
    assertEquals(new Rectangle2D.Double(x, y, w, h), r);
  }

  @Test
  public void groupFramesItsChildren() {
    RouteEngine g = new RouteEngine();
    GroupHierarchy h = new GroupHierarchy(g);
    GraphNode group = h.createGroup(g);
    TableSource item = new TableSource(insets(5), insets(1), false);
    g.setNodeRealizer(group, item);
    GraphNode a = g.createNode(), b = g.createNode();
    g.getRealizer(a).setFrame(10, 20, 30, 10);
    g.getRealizer(b).setFrame(50, 40, 20, 20);
    h.moveTo(a, group);
    h.moveTo(b, group);

    // The children span (10,20) to (70,60), a 60x40 union; insets of 5 on each side give the frame
    // 5,15,70,50.
    BoundsCalculator calc = new BoundsCalculator();
    calc.resizeToFit(item);
    assertFalse(item.isBoundsDirty());
    assertRect(5, 15, 70, 50, new Rectangle2D.Double(item.getX(), item.getY(), item.getWidth(), item.getHeight()));
    // A second resize leaves the width at 70, so repeating the call changes nothing.
    calc.resizeToFit(item);
    assertEquals(70, item.getWidth(), 0);
    // getBoundsOf is the bare children union, while getFrameWithInsets is the outer frame.
    assertRect(10, 20, 60, 40, calc.getBoundsOf(item));
    assertRect(5, 15, 70, 50, calc.getFrameWithInsets(item));
    // The minimum width of 10 is twice the inset of 5, and the maximum height is unbounded at
    // Integer.MAX_VALUE.
    assertEquals(10, calc.getMinimumSize(item).getWidth(), 0);
    assertEquals(Integer.MAX_VALUE, calc.getMaximumSize(item).getHeight(), 0);
    // A plain child realizer reports its own frame.
    assertRect(10, 20, 30, 10, calc.getBoundsOf(g.getRealizer(a)));
  }

  @Test
  public void leafGrowsToCachedSizeAndCollapsedShrinks() {
    TableSource item = new TableSource(insets(5), insets(0), false) {
      public SizeInfo getSizeInfo() { return () -> new Size2D(30, 20); }
    };
    item.setFrame(3, 4, 40, 10);
    // Width 40 already exceeds the cached 30 and is kept, height 10 grows to 20, and the origin
    // 3,4 stays.
    new BoundsCalculator().resizeToFit(item);
    assertRect(3, 4, 40, 20, new Rectangle2D.Double(item.getX(), item.getY(), item.getWidth(), item.getHeight()));

    TableSource collapsed = new TableSource(insets(5), insets(0), true);
    collapsed.setFrame(3, 4, 40, 10);
    // Collapsed, the item keeps its origin but shrinks from 40x10 to 10x10.
    assertRect(3, 4, 10, 10, new BoundsCalculator().getBoundsOf(collapsed));
    assertEquals(1, new BoundsCalculator().getMinimumSize(collapsed).getWidth(), 0);
  }

  /**
   * Builds an item with insets 1 that reports exactly one label, the given one.
   */
  static TableSource labelled(final ItemLabel label) {
    return new TableSource(insets(1), insets(1), false) {
      public int labelCount() { return 1; }
      public ItemLabel getLabel() { return label; }
    };
  }

  @Test
  public void outsideLabelWidensBorderInsets() {
    ItemLabel top = new ItemLabel("t", (byte) 102, true);
    top.setContentSize(40, 12);
    TableSource item = labelled(top);
    BoundsCalculator calc = new BoundsCalculator();
    Insets2D ins = calc.getBorderInsets(item);
    // The 40x12 label raises the top inset to 1 + 12 = 13, while the bottom keeps its 1.
    assertEquals(13, ins.top, 0);
    assertEquals(1, ins.bottom, 0);
    top.setModel((byte) 2);
    assertEquals(1, calc.getPadding(item).top, 0);

    ItemLabel left = new ItemLabel("l", (byte) 115, true);
    left.setContentSize(40, 12);
    // This label widens the left side by its width instead: 1 + 40 = 41.
    assertEquals(41, calc.getBorderInsets(labelled(left)).left, 0);
    // A label built with false as third argument adds nothing, so the top stays 1.
    assertEquals(1, calc.getBorderInsets(labelled(new ItemLabel("i", (byte) 102, false))).top, 0);
    // A plain NodeRealizer has zero border insets.
    assertEquals(0, calc.getBorderInsets(new NodeRealizer()).top, 0);
  }

  @Test
  public void preferredSizePutsConfiguredLabelBeside() {
    ItemLabel first = new ItemLabel("first", (byte) 100, false);
    first.setModel((byte) 4);
    first.setContentSize(40, 12);
    final ItemLabel second = new ItemLabel("second", (byte) 100, false);
    second.setContentSize(30, 16);
    // Registers a configuration named beside that maps ConfigKeyA to a function returning the
    // second label and ConfigKeyL to a calculator built with true, then applies it and reads that
    // calculator back through the item's configuration name.
    Map map = NodeRealizer.getRegistry().newConfigMap();
    map.put(app.table.ConfigKeyA.class, (LabelConfigKey) item -> second);
    map.put(ConfigKeyL.class, new BoundsCalculator(true));
    NodeRealizer.getRegistry().addConfig("beside", map);
    TableSource item = labelled(first);
    NodeRealizer.getRegistry().applyConfig(item, "beside");
    BoundsCalculator calc =
        (BoundsCalculator) NodeRealizer.getRegistry().getRealizer(item.getConfigName(), ConfigKeyL.class);

    Size2D min = calc.getMinimumSize(item);
    // The labels sit side by side: 40 + 30 = 70 wide and max(12, 16) = 16 high.
    assertEquals(70, min.getWidth(), 0);
    assertEquals(16, min.getHeight(), 0);

    first.setModel((byte) 1);
    Size2D measured = calc.getMinimumSize(item);
    // Under model 1 the width exceeds 30, yet measuring leaves the label's content width and model
    // unchanged.
    assertTrue(measured.getWidth() > 30);
    assertEquals(40, first.getContentWidth(), 0);
    assertEquals(1, first.getModel());
    // The registry is static and shared, so the configuration is removed again.
    NodeRealizer.getRegistry().removeConfig("beside");
  }

  @Test
  public void addBoundsToTreatsNegativeSizeAsEmpty() {
    NodeRealizer item = new NodeRealizer();
    item.setFrame(3, 4, 5, 6);
    // Negative width and height mark the rectangle empty, so adding bounds replaces it with the
    // frame 3,4,5,6.
    Rectangle2D r = new Rectangle2D.Double(-1, -1, -1, -1);
    item.addBoundsTo(r);
    assertRect(3, 4, 5, 6, r);
    // A non-empty rectangle grows to the union, from (0,0) to (8,10).
    r = new Rectangle2D.Double(0, 0, 1, 1);
    item.addBoundsTo(r);
    assertRect(0, 0, 8, 10, r);
  }
}

/*
 * Tests the data maps and adapters that layouts read from a graph: node sizes, group flags, parent
 * links, insets and identity. It also checks that graph properties reach both the graph and its
 * view, and that an edge context forwards each query to its source.
 */
package app.imaging.model;

import static org.junit.Assert.*;

import app.geom.Insets2D;
import app.geom.Size2D;
import app.graph.EdgeIntMap;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.table.NodeRealizer;
import app.table.RouteEngine;
import app.table.SizeInfo;
import app.table.ViewProperties;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ModelMapsTest {

  @Test
  public void nodeMapsForLayouts() {
    RouteEngine g = new RouteEngine();
    GroupHierarchy h = new GroupHierarchy(g);
    GraphNode group = h.createGroup(g);
    // The group's realizer has insets 1,2,3,4 and null as second insets.
    g.setNodeRealizer(group, new TableSource(new Insets2D(1, 2, 3, 4), null, false));
    GraphNode leaf = g.createNode();
    final Size2D size = new Size2D(30, 20);
    // The same Size2D instance is returned each time, which assertSame relies on.
    g.setNodeRealizer(leaf, new NodeRealizer() {
      public SizeInfo getSizeInfo() { return () -> size; }
    });
    h.moveTo(leaf, group);

    EdgeIntMap sizes = new SizeMap(g);
    assertSame(size, sizes.get(leaf));
    // The group has no size of its own here and reads as width 0.
    assertEquals(0, ((Size2D) sizes.get(group)).getWidth(), 0);
    EdgeIntMap isGroup = h.createGroupMap();
    assertTrue(isGroup.getBool(group));
    // Leaves map to Boolean.FALSE, not null.
    assertEquals(Boolean.FALSE, isGroup.get(leaf));
    EdgeIntMap parents = h.createParentMap();
    assertSame(group, parents.get(leaf));
    // The top-level group has no parent.
    assertNull(parents.get(group));
    EdgeIntMap insets = new InsetsStage(g).createInsetsMap();
    assertEquals(4, ((Insets2D) insets.get(group)).right, 0);
    // The leaf has no insets of its own, yet the map still gives it a top of 15.
    assertEquals(15, ((Insets2D) insets.get(leaf)).top, 0);
    assertSame(leaf, new IdentityMap().get(leaf));
    assertSame(h, GroupHierarchy.getInstance(leaf.getGraph()));
    // A graph without a hierarchy yields null.
    assertNull(GroupHierarchy.getInstance(new EdgeSet()));
  }

  @Test
  public void propertiesReachGraphAndView() {
    final List<Object> calls = new ArrayList<>();
    ViewProperties props = new ViewProperties();
    // A RouteEngine receives both setProperties and setViewProperties, a plain EdgeSet only
    // setProperties, which makes three calls in this order.
    GraphAction applier = new PropertyStage(props).createApplier();
    applier.apply(new RouteEngine() {
      public void setProperties(Object p) { calls.add(p); }
      public void setViewProperties(ViewProperties p) { calls.add(p); }
    });
    applier.apply(new EdgeSet() {
      public void setProperties(Object p) { calls.add("plain"); }
    });
    assertEquals(java.util.Arrays.asList(props, props, "plain"), calls);
  }

  @Test
  public void delegatingContextForwards() {
    final EdgeSet g = new EdgeSet();
    final GraphNode s = g.createNode(), t = g.createNode();
    final Map<String, Object> values = new HashMap<>();
    // Each call goes to the anonymous source; putValue returns the previous value, null the first
    // time.
    EdgeContext context = new DelegatingContext(new EdgeContextSource() {
      public GraphNode getSource() { return s; }
      public GraphNode getTarget() { return t; }
      public Object getValue(String key) { return values.get(key); }
      public Object getDefaultValue(String key) { return "default " + key; }
      public Object putValue(String key, Object value) { return values.put(key, value); }
    });
    assertNull(context.putValue("w", 2));
    assertEquals(2, context.putValue("w", 3));
    assertEquals(3, context.getValue("w"));
    assertEquals("default w", context.getDefaultValue("w"));
    assertSame(s, context.getSource());
    assertSame(t, context.getTarget());
  }
}

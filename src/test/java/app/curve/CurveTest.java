/*
 * Tests three curve helpers. The first is LabelPlacer, which builds labels from a layer list. The
 * second is the spacing of points that linear and curved segments insert between polar curve
 * points, including the short way across angle zero. The third is a pair of node comparators.
 * node() makes a graph node whose NodeData has a given type and box, stored in the shared layout
 * data.
 */
package app.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Graph;
import app.graph.GraphNode;
import app.graph.ListCell;
import app.graph.NodeList;
import app.layout.NodeBox;
import app.layout.hierarchic.LayoutData;
import app.layout.hierarchic.NodeData;
import app.layout.hierarchic.model.LayerList;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CurveTest {
   private final Graph graph = new Graph();
   private final LayoutData data = new LayoutData();

   private GraphNode node(int type, NodeBox box) {
      GraphNode node = graph.createNode();
      NodeData nodeData = new NodeData(type);
      nodeData.setBox(box);
      data.setNodeData(node, nodeData);
      return node;
   }

   @Test
   public void labelPlacerBuildsOneLabelPerShownLayer() {
      NodeBox box = new NodeBox(0, 0, 1, 1);
      GraphNode a = node(0, null), d = node(1, box), b = node(0, null);
      LayerList layers = new LayerList();
      int[] calls = {0};
      LabelPlacer placer = new LabelPlacer((g, l, p, progress) -> calls[0]++);
      // With no layers the placer gives an empty array, not null, and the callback does not run,
      // so the count of 2 below comes from the second run alone.
      placer.onLayout(graph, layers, data, null);
      assertEquals(0, placer.getLabels().length);
      layers.insert((byte)0, 0).addNode(a);
      layers.get(0).addNode(d);
      layers.insert((byte)2, 1).addNode(d);
      layers.insert((byte)0, 2).addNode(b);
      placer.onLayout(graph, layers, data, null);
      // Layers 0 and 2 have type 0 and give one label each; layer 1, of type 2, gives none, and
      // the callback ran once per label.
      assertEquals(2, calls[0]);
      PlacedLabel[] labels = placer.getLabels();
      assertEquals(2, labels.length);
      assertSame(a, ((NodeLabelItem)labels[0].getItems().get(0)).getNode());
      // d has type 1 and a box, so in layer 0 it becomes an edge label item carrying that box,
      // placed after a's node item.
      assertSame(box, ((EdgeLabelItem)labels[0].getItems().get(1)).getBox());
      assertSame(b, ((NodeLabelItem)labels[1].getItems().get(0)).getNode());
      // two real nodes in the first layer: a gap label goes first
      layers.get(0).addNode(node(0, null));
      placer.onLayout(graph, layers, data, null);
      assertTrue(placer.getLabels()[0].getItems().get(0) instanceof LabelGap);
      // The label count rises from 2 to 3 once layer 0 holds two type 0 nodes.
      assertEquals(3, placer.getLabels().length);
      placer.clearLabels();
      // After clearLabels the labels are null, unlike the empty array from a run with no layers.
      assertNull(placer.getLabels());
   }

   /**
    * Passes the points through createPath and collects the result in order, so both end points are
    * included in the size.
    */
   private static List<CurvePoint> path(SegmentBase segments, CurvePoint... points) {
      NodeList list = new NodeList();
      for (CurvePoint p : points) list.add(p);
      List<CurvePoint> result = new ArrayList<>();
      for (ListCell cell = segments.createPath(list).firstCell(); cell != null; cell = cell.next()) {
         result.add((CurvePoint)cell.getValue());
      }
      return result;
   }

   @Test
   public void segmentsAddPointsBetweenCurvePoints() {
      CurvePoint p1 = CurvePoint.of(100, 0), p2 = CurvePoint.of(100, 0.5);
      // arc length 50, spacing 10: five points at 1/6 .. 5/6
      List<CurvePoint> linear = path(new LinearSegments(), p1, p2);
      assertEquals(7, linear.size());
      // x is the radius and y the angle, so 100 by 0.5 gives an arc of 50, and the first inserted
      // point is at angle 0.5/6.
      assertEquals(0.5 / 6, linear.get(1).y, 1e-12);
      List<CurvePoint> curved = path(new CurvedSegments(), p1, p2);
      assertEquals(7, curved.size());
      for (CurvePoint p : curved) assertTrue(p.x == 100 && p.y >= 0 && p.y <= 0.5);
      // the short way from 0.1 to 2 pi - 0.1 crosses angle 0
      LinearSegments finer = new LinearSegments();
      finer.setSpacing(9);
      List<CurvePoint> wrapped = path(finer, CurvePoint.of(100, 0.1), CurvePoint.of(100, 2 * Math.PI - 0.1));
      // The short arc is 0.2 radians, 20 long at radius 100, and spacing 9 splits it into three
      // steps, so the first inserted point lies 0.2/3 below 0.1.
      assertEquals(0.1 - 0.2 / 3, wrapped.get(1).y, 1e-12);
   }

   @Test
   public void nodeOrderings() {
      OrderedNode x = new OrderedNode(), y = new OrderedNode();
      x.order = 2;
      y.priority = 3;
      // x with order 2 sorts after y under the order comparator, while y with priority 3 sorts
      // before x under the priority comparator.
      assertEquals(1, new OrderComparator(null).compare(x, y));
      assertEquals(-1, new PriorityComparator(null).compare(y, x));
   }
}

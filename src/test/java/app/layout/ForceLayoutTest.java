package app.layout;

import static org.junit.Assert.assertEquals;

import app.graph.EdgeIntValues;
import app.graph.EdgeSet;
import app.graph.EdgeWeights;
import app.graph.GraphNode;
import org.junit.Test;

public class ForceLayoutTest {

  @Test
  public void overlappingBoxesAreSpreadByTheirFactor() {
    EdgeSet es = new EdgeSet();
    GraphNode[] nodes = {es.createNode(), es.createNode(), es.createNode()};
    EdgeIntValues perNode = new EdgeIntValues(new double[3]);
    EdgeWeights perEdge = new EdgeWeights();
    // Boxes 4x2 at (0,0) and (2,1) need the factor 2; the third box is far off.
    ForceEngine engine = new ForceEngine(new double[] {0, 2, 50}, new double[] {0, 1, 0},
        new double[] {4, 4, 4}, new double[] {2, 2, 2});
    ForceLayout layout = new ForceLayout(engine, es, nodes, perNode, perEdge);
    layout.applyLayout();
    assertEquals(1, es.edgeCount());
    assertEquals(2, layout.getMaxValue(), 1e-12);
    assertEquals(2, perEdge.getDouble(es.edgeArray()[0]), 1e-12);
    assertEquals(2, perNode.getDouble(nodes[1]), 1e-12);
    assertEquals(1, perNode.getDouble(nodes[2]), 0);

    // The engine scales the centres by 2; the boxes then only touch, so no edge is left.
    assertEquals(2, engine.separate(es, nodes, perNode, perEdge), 1e-12);
    assertEquals(4, engine.xs[1], 1e-12);
    assertEquals(2, engine.ys[1], 1e-12);
    assertEquals(0, es.edgeCount());
    assertEquals(1, perNode.getDouble(nodes[0]), 0);
  }

  @Test
  public void alignedCentresUseTheSizeAlongTheirAxis() {
    EdgeSet es = new EdgeSet();
    GraphNode[] nodes = {es.createNode(), es.createNode()};
    EdgeIntValues perNode = new EdgeIntValues(new double[2]);
    // Heights 4 and 6 at distance 2.5 on one vertical line: (4 + 6) / 2 / 2.5 = 2.
    ForceEngine engine = new ForceEngine(new double[] {1, 1}, new double[] {0, 2.5},
        new double[] {2, 2}, new double[] {4, 6});
    ForceLayout layout = new ForceLayout(engine, es, nodes, perNode, new EdgeWeights());
    layout.applyLayout();
    assertEquals(2, layout.getMaxValue(), 1e-12);
    // Same centre: no scale separates them.
    engine.ys[1] = 0;
    layout.updateBounds();
    layout.applyLayout();
    assertEquals(Double.POSITIVE_INFINITY, layout.getMaxValue(), 0);
    assertEquals(1, es.edgeCount());
  }
}

/*
 * Collects, for one node, the sorted x positions of edge ports on its lower side and on its upper
 * side. The lower side takes out-edges compatible with south, and the upper side takes in-edges
 * compatible with north. Additional edges go to whichever side their south or north constraint
 * names. Each recorded edge is mapped to a SequenceEntry, and isFree tests a proposed
 * PortPlacement against the sorted positions of the entry's side using minDistance.
 */
package app.layout.hierarchic;

import app.graph.ListCell;
import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.EdgeWeights;
import app.graph.GraphNode;
import app.graph.Graph;
import app.layout.PortConstraint;
import app.util.SynchronizedMaps;
import java.util.Arrays;

class SequenceSpacing {
  private final GraphNode node;
  private double[] upperValues;
  private double[] lowerValues;
  private final double minDistance;
  private final EdgeWeights entriesByEdge;

  /**
   * Binary search on the chosen side's sorted positions: a position not present returns true at
   * once. For a position that is present, the result is true if the previous value plus
   * minDistance exceeds the position minus gapAfter, or the next value minus minDistance is below
   * the position plus gapBefore. For example, values [10, 20], minDistance 5, position 20 and
   * gapAfter 6 give 15 > 14, so true.
   */
  public boolean isFree(PortPlacement placement) {
    SequenceEntry entry = placement.getPlacement();
    double[] values = entry.isUpper() ? this.getUpperValues() : this.getLowerValues();
    int index = Arrays.binarySearch(values, entry.getPosition());
    if (index < 0) {
      return true;
    } else {
      return index > 0 && values[index - 1] + this.minDistance > entry.getPosition() - placement.getGapAfter() || index + 1 < values.length && values[index + 1] - this.minDistance < entry.getPosition() + placement.getGapBefore();
    }
  }

  public SequenceEntry getEntry(EdgeRef edge) {
    return (SequenceEntry)this.entriesByEdge.get(edge);
  }

  public double[] getLowerValues() {
    return this.lowerValues;
  }

  public GraphNode getNode() {
    return this.node;
  }

  public double[] getUpperValues() {
    return this.upperValues;
  }

  private SequenceSpacing(GraphNode node, LayoutDataProvider provider, Graph graph, double minDistance) {
    boolean altFlow = LayoutFlags.altFlow;
    this.node = node;
    this.minDistance = minDistance;
    this.entriesByEdge = SynchronizedMaps.createEdgeMap();
    NodeLayoutData nodeData = provider.getNodeData(node);
    int lowerCount = 0;
    // Each buffer is sized to its degree plus the additional-edge count, the most entries that
    // side can receive. Both buffers are trimmed and sorted at the end.
    double[] lowerBuffer = new double[node.outDegree() + nodeData.getAdditionalEdgeCount()];
    EdgeRef edge = null;
    EdgeIterator outEdges = node.outEdges();
    int compatible;

    while (true) {
      if (outEdges.hasNext()) {
        edge = outEdges.current();
        compatible = PortPlacement.isCompatibleWith(provider.getEdgeData(edge).getSourceConstraint(), PortConstraint.SOUTH) ? 1 : 0;
        if (altFlow) {
          break;
        }

        if (compatible != 0) {
          // Lower entries use the source point's x and are flagged as not upper.
          double position = graph.getSourcePoint(edge).getX();
          this.entriesByEdge.set(edge, new SequenceEntry(node, false, position, null));
          lowerBuffer[lowerCount++] = position;
        }

        outEdges.next();
        if (!altFlow) {
          continue;
        }
      }

      compatible = 0;
      break;
    }

    int upperCount = compatible;
    double[] upperBuffer = new double[node.inDegree() + nodeData.getAdditionalEdgeCount()];
    EdgeIterator inEdges = node.inEdges();

    while(inEdges.hasNext()) {
      edge = inEdges.current();
      // Upper entries use the target point's x and are flagged as upper.
      if (PortPlacement.isCompatibleWith(provider.getEdgeData(edge).getTargetConstraint(), PortConstraint.NORTH)) {
        double position = graph.getTargetPoint(edge).getX();
        this.entriesByEdge.set(edge, new SequenceEntry(node, true, position, null));
        upperBuffer[upperCount++] = position;
      }

      inEdges.next();
      if (altFlow) {
        break;
      }
    }

    ListCell cell = nodeData.getFirstAdditionalEdge();

    while(cell != null) {
      edge = (EdgeRef)cell.getValue();
      EdgeSequenceData edgeData = provider.getEdgeData(edge);
      if (altFlow) {
        return;
      }

      // atSource decides which end and which constraint belong to this node. Edges touching
      // neither end are skipped, as are edges whose constraint is null or neither south nor north.
      boolean atSource = edge.tail() == node;

      handled: {
        if (atSource || edge.head() == node) {
          PortConstraint constraint = atSource ? edgeData.getSourceConstraint() : edgeData.getTargetConstraint();
          if (constraint != null) {
            double position = atSource ? graph.getSourcePoint(edge).getX() : graph.getTargetPoint(edge).getX();
            if (constraint.isSouth()) {
              this.entriesByEdge.set(edge, new SequenceEntry(node, false, position, null));
              lowerBuffer[lowerCount++] = position;
              if (!altFlow) {
                break handled;
              }
            }

            if (constraint.isNorth()) {
              this.entriesByEdge.set(edge, new SequenceEntry(node, true, position, null));
              upperBuffer[upperCount++] = position;
            }
          }
        }
      }

      cell = cell.next();
      if (altFlow) {
        break;
      }
    }

    // The buffers are trimmed to the filled counts and sorted ascending, which isFree's binary
    // search relies on.
    this.lowerValues = new double[lowerCount];
    System.arraycopy(lowerBuffer, 0, this.lowerValues, 0, lowerCount);
    this.upperValues = new double[upperCount];
    System.arraycopy(upperBuffer, 0, this.upperValues, 0, upperCount);
    Arrays.sort(this.lowerValues);
    Arrays.sort(this.upperValues);
  }

  /**
   * The token argument is not read; this constructor just forwards to the private one.
   */
  SequenceSpacing(GraphNode node, LayoutDataProvider provider, Graph graph, double minDistance, SequenceSupport token) {
    this(node, provider, graph, minDistance);
  }
}

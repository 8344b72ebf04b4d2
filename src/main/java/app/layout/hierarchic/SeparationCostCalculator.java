/*
 * Computes the minimum vertical gap needed between two nodes placed one above the other, for use
 * as a SeparationCostModel. getDistance uses each node's border lines (Interval profiles from
 * NodeLayoutData) and its spacing. When SeparationUtils reports that a detailed check is needed,
 * it hands off to computeSeparation, which builds absolute profiles from boxes, margins and side
 * extents and measures the gap between them. The only state is the strict flag, which is passed on
 * to that check; reset and initialize do nothing.
 */
package app.layout.hierarchic;

import app.geom.Interval;
import app.graph.GraphNode;
import app.layout.hierarchic.model.LayerList;
import app.graph.Graph;
import app.layout.Margins;
import app.layout.NodeBox;

class SeparationCostCalculator implements SeparationCostModel {
   private boolean strict;

   public SeparationCostCalculator() {
   }

   public boolean getStrict() {
      return this.strict;
   }

   public void setStrict(boolean strict) {
      this.strict = strict;
   }

   /**
    * Either node may be null, and both null gives 0. On every other path the cost starts at 0 and
    * only rises through Math.max, so the result is never negative. The detailed path through
    * computeSeparation can return a negative value.
    */
   public double getDistance(Graph graph, LayeringContext context, LayoutDataProvider provider, GraphNode above, GraphNode below) {
      double cost;
      if (above != null || below != null) {
         NodeLayoutData belowData;
         NodeBox belowBox;
         NodeLayoutData aboveData;
         NodeBox aboveBox;
         Interval belowBorder;
         Interval aboveBorder;
         if (below != null && above != null) {
            belowData = provider.getNodeData(below);
            belowBox = graph.getBox(below);
            aboveData = provider.getNodeData(above);
            aboveBox = graph.getBox(above);
            belowBorder = belowData.getBorderLine(3);
            aboveBorder = aboveData.getBorderLine(1);
            if (SeparationUtils.needsDetailedSeparation(graph, provider, above, below, this.strict)) {
               return this.computeSeparation(above, below, graph, provider);
            }

            cost = 0.0;
            if (belowBorder != null) {
               double belowX = belowBox.getX();
               double belowY = belowBox.getY();
               cost = Math.max(cost, -belowBorder.getMinValue());
               if (aboveBorder != null) {
                  // move both border lines to absolute coordinates, measure, then move them back
                  belowBorder.translate(belowX);
                  belowBorder.shiftValues(belowY);
                  double aboveY = aboveBox.getY();
                  double aboveX = aboveBox.getX();
                  cost = Math.max(cost, aboveBorder.getMaxValue() - aboveBox.getHeight());
                  aboveBorder.translate(aboveX);
                  aboveBorder.shiftValues(aboveY);
                  // A distance of Double.MAX_VALUE is skipped, leaving the cost from the border
                  // values alone.
                  double distance = aboveBorder.distanceTo(belowBorder);
                  if (distance != Double.MAX_VALUE) {
                     // Example: lower node top 100, upper node bottom 80 and profile distance 15
                     // give a candidate of 100 - 80 - 15 = 5.
                     cost = Math.max(cost, belowBox.getY() - (aboveBox.getY() + aboveBox.getHeight()) - distance);
                  }

                  // Undoes both shifts in reverse order, so the border lines end with the values
                  // they had before this call.
                  aboveBorder.shiftValues(-aboveY);
                  aboveBorder.translate(-aboveX);
                  belowBorder.shiftValues(-belowY);
                  belowBorder.translate(-belowX);
                  if (!LayoutFlags.altFlow) {
                     return cost;
                  }
               }
            }

            // Here only the amount by which the upper border line's maximum exceeds the upper box
            // height counts; for example, a maximum of 40 and a height of 30 give 10.
            if (aboveBorder != null) {
               cost = Math.max(cost, aboveBorder.getMaxValue() - aboveBox.getHeight());
            }

            return cost;
         }

         // Exactly one node is present here. The cost is the larger of that node's spacing
         // distance and its border overhang.
         cost = 0.0;
         if (below != null) {
            belowData = provider.getNodeData(below);
            graph.getBox(below);
            belowBorder = belowData.getBorderLine(3);
            if (belowData.getSpacing() != null) {
               cost = Math.max(cost, belowData.getSpacing().getDistance());
            }

            if (belowBorder != null) {
               cost = Math.max(cost, -belowBorder.getMinValue());
            }
         }

         if (above != null) {
            aboveData = provider.getNodeData(above);
            aboveBox = graph.getBox(above);
            aboveBorder = aboveData.getBorderLine(1);
            if (aboveData.getSpacing() != null) {
               cost = Math.max(cost, aboveData.getSpacing().getDistance());
            }

            if (aboveBorder != null) {
               cost = Math.max(cost, aboveBorder.getMaxValue() - aboveBox.getHeight());
            }
         }

         return cost;
      } else {
         return 0.0;
      }
   }

   private double computeSeparation(GraphNode above, GraphNode below, Graph graph, LayoutDataProvider provider) {
      boolean altFlow = LayoutFlags.altFlow;
      NodeBox aboveBox = graph.getBox(above);
      NodeBox belowBox = graph.getBox(below);
      NodeLayoutData belowData = provider.getNodeData(below);
      Interval belowBorder = belowData.getBorderLine(3);
      Interval belowLine;
      if (belowBorder == null) {
         // Without a border line, the lower profile is a flat interval across the box width at the
         // box's top y.
         belowLine = new Interval(belowBox.getX(), belowBox.getX() + belowBox.getWidth(), belowBox.getY());
         if (altFlow) {
            belowLine = belowBorder.copy(false, false);
            belowLine.translate(belowBox.getX());
            belowLine.shiftValues(belowBox.getY());
         }
      } else {
         belowLine = belowBorder.copy(false, false);
         belowLine.translate(belowBox.getX());
         belowLine.shiftValues(belowBox.getY());
      }

      NodeLayoutData aboveData = provider.getNodeData(above);
      Interval aboveBorder = aboveData.getBorderLine(1);
      Interval aboveLine;
      if (aboveBorder == null) {
         // Without a border line, the upper profile is a flat interval across the box width at the
         // box's bottom y.
         aboveLine = new Interval(aboveBox.getX(), aboveBox.getX() + aboveBox.getWidth(), aboveBox.getY() + aboveBox.getHeight());
         if (altFlow) {
            aboveLine = aboveBorder.copy(false, false);
            aboveLine.translate(aboveBox.getX());
            aboveLine.shiftValues(aboveBox.getY());
         }
      } else {
         aboveLine = aboveBorder.copy(false, false);
         aboveLine.translate(aboveBox.getX());
         aboveLine.shiftValues(aboveBox.getY());
      }

      Margins belowMargins = getMargins(belowData);
      double belowTop = belowBox.getY() - belowMargins.top;
      // Merges in the box widened by the left and right margins, at y minus the top margin; for
      // example, y 100 with a top margin of 5 gives 95.
      belowLine.mergeMin(belowBox.getX() - belowMargins.left, belowBox.getX() + belowBox.getWidth() + belowMargins.right, belowTop);
      Margins aboveMargins = getMargins(aboveData);
      double aboveBottom = aboveBox.getY() + aboveBox.getHeight() + aboveMargins.bottom;
      aboveLine.mergeMax(aboveBox.getX() - aboveMargins.left, aboveBox.getX() + aboveBox.getWidth() + aboveMargins.right, aboveBottom);
      // start and end span both profiles, so each profile can be extended across the other's
      // width.
      double start = Math.min(aboveLine.getStart(), belowLine.getStart());
      double end = Math.max(aboveLine.getEnd(), belowLine.getEnd());
      double center = belowBox.getY() + belowBox.getHeight() / 2.0;
      double value;
      // Any stretch of the shared span left of the lower box is merged at the lower node's
      // vertical center plus its side extent. The other three blocks do the same for the right
      // side and for the upper node, using the upper node's center.
      if (belowBox.getX() > start) {
         value = SeparationUtils.getSideExtent(below, graph, true, provider, true) + center;
         belowLine.mergeMin(start, belowBox.getX(), value);
      }

      if (end > belowBox.getX() + belowBox.getWidth()) {
         value = SeparationUtils.getSideExtent(below, graph, false, provider, true) + center;
         belowLine.mergeMin(belowBox.getX() + belowBox.getWidth(), end, value);
      }

      center = aboveBox.getY() + aboveBox.getHeight() / 2.0;
      if (end > aboveBox.getX() + aboveBox.getWidth()) {
         value = SeparationUtils.getSideExtent(above, graph, false, provider, false) + center;
         aboveLine.mergeMax(aboveBox.getX() + aboveBox.getWidth(), end, value);
      }

      if (start < aboveBox.getX()) {
         value = SeparationUtils.getSideExtent(above, graph, true, provider, false) + center;
         aboveLine.mergeMax(start, aboveBox.getX(), value);
      }

      value = aboveLine.distanceTo(belowLine);
      if (value != Double.MAX_VALUE) {
         return belowBox.getY() - (aboveBox.getY() + aboveBox.getHeight()) - value;
      } else {
         return -Double.MAX_VALUE;
      }
   }

   /**
    * Expects every NodeLayoutData given here to be a ConstraintData; any other type throws
    * ClassCastException.
    */
   private static Margins getMargins(NodeLayoutData data) {
      return ((ConstraintData)data).getMargins();
   }

   public void reset(Graph graph, LayerList context, LayoutDataProvider provider) {
   }

   public void initialize(Graph graph, LayerList context, LayoutDataProvider provider) {
   }
}

/*
 * Computes, for each node, a preferred horizontal distance to the next node in its layer, derived
 * from where the edges of the two nodes attach to a shared neighbour. initialize allocates a
 * per-node table and fills it, getDistance reads it, and reset discards it, so getDistance needs a
 * prior initialize. Chains of type-1 nodes are looked through, so two nodes reached over such
 * chains from the same node still count as sharing that node.
 */
package app.layout.hierarchic;

import app.graph.EdgeIntValues;
import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.layout.hierarchic.model.LayerList;
import app.graph.ListCell;
import app.graph.Graph;
import app.util.SynchronizedMaps;

class EdgeWeightCalculator implements SeparationCostModel {
   double weight;
   private EdgeIntValues distances;

   public EdgeWeightCalculator() {
   }

   public void setWeight(double weight) {
      this.weight = weight;
   }

   public void initialize(Graph graph, LayerList layers, LayoutDataProvider dataProvider) {
      // One entry per node of the graph, filled right away.
      this.distances = SynchronizedMaps.wrap(new double[graph.nodeCount()]);
      this.computeDistances(graph, layers, dataProvider, this.distances);
   }

   public void reset(Graph graph, LayerList layers, LayoutDataProvider dataProvider) {
      this.distances = null;
   }

   private void computeDistances(Graph graph, LayerList layers, LayoutDataProvider dataProvider, EdgeIntValues distanceMap) {
      boolean flag = LayoutFlags.ENABLED;
      // for each edge, the first edge of its chain of type-1 nodes, seen from the source
      EdgeRef[] chainStart = new EdgeRef[graph.edgeCount()];
      // for each edge, the last edge of its chain of type-1 nodes, seen from the target
      EdgeRef[] chainEnd = new EdgeRef[graph.edgeCount()];

      EdgeIterator edgeIterator = graph.edges();
      while(edgeIterator.hasNext()) {
         // Every edge starts as its own chain start and end, so edges that touch no type-1 chain
         // map to themselves.
         chainStart[edgeIterator.current().index()] = edgeIterator.current();
         chainEnd[edgeIterator.current().index()] = edgeIterator.current();
         edgeIterator.next();
         if(flag) {
            break;
         }
      }

      for(int layerIndex = 0; layerIndex < layers.size(); ++layerIndex) {
         for(ListCell cell = layers.get(layerIndex).getNodeMap().firstCell(); cell != null; cell = cell.next()) {
            GraphNode node = (GraphNode)cell.getValue();
            // -1 marks a node with no computed distance; it stays unless the second pass finds a
            // shared neighbour.
            distanceMap.set(node, -1.0D);
            if(dataProvider.getNodeData(node).getType() != 1) {
               // Walking back from each in-edge of a non-type-1 node through type-1 predecessors,
               // each chain edge met is mapped to that in-edge as its chain end.
               for(EdgeRef inEdge = node.firstInEdge(); inEdge != null; inEdge = inEdge.nextInEdge()) {
                  GraphNode source = inEdge.tail();
                  while(dataProvider.getNodeData(source).getType() == 1) {
                     EdgeRef chainEdge = source.firstInEdge();
                     chainEnd[chainEdge.index()] = inEdge;
                     source = chainEdge.tail();
                     if(flag) {
                        break;
                     }
                  }
               }

               for(EdgeRef outEdge = node.firstOutEdge(); outEdge != null; outEdge = outEdge.nextOutEdge()) {
                  GraphNode target = outEdge.head();
                  // Likewise forward: each chain edge after a type-1 successor maps to the
                  // out-edge leaving the non-type-1 node as its chain start.
                  while(dataProvider.getNodeData(target).getType() == 1) {
                     EdgeRef chainEdge = target.firstOutEdge();
                     chainStart[chainEdge.index()] = outEdge;
                     target = chainEdge.head();
                     if(flag) {
                        break;
                     }
                  }

                  if(flag) {
                     break;
                  }
               }
            }

            if(flag) {
               break;
            }
         }
      }

      for(int layerIndex = 0; layerIndex < layers.size(); ++layerIndex) {
         ListCell firstCell = layers.get(layerIndex).getNodeMap().firstCell();
         if(firstCell != null) {
            GraphNode node = (GraphNode)firstCell.getValue();
            NodeLayoutData nodeData = dataProvider.getNodeData(node);

            for(ListCell cell = firstCell.next(); cell != null; cell = cell.next()) {
               GraphNode next = (GraphNode)cell.getValue();
               NodeLayoutData nextData = dataProvider.getNodeData(next);
               // Only neighbouring nodes whose types are both among 1, 2, 3, 8 and 9 get a
               // distance, and the value is stored on the left node of the pair.
               if(this.areBothLayerable(nextData, nodeData)) {
                  boolean sameSource = false;
                  if(next.inDegree() == 1 && node.inDegree() == 1) {
                     EdgeRef nodeInEdge = node.firstInEdge();
                     EdgeRef nextInEdge = next.firstInEdge();
                     EdgeRef nodeStart = chainStart[nodeInEdge.index()];
                     EdgeRef nextStart = chainStart[nextInEdge.index()];
                     // With the same chain origin, the distance is the gap between the x values of
                     // the two start edges' source points, e.g. 10 and 40 give 30.
                     if(nodeStart.tail() == nextStart.tail()) {
                        distanceMap.set(node, Math.abs(graph.getSourcePoint(nodeStart).getX() - graph.getSourcePoint(nextStart).getX()));
                        sameSource = true;
                     }
                  }

                  if(next.outDegree() == 1 && node.outDegree() == 1) {
                     EdgeRef nodeOutEdge = node.firstOutEdge();
                     EdgeRef nextOutEdge = next.firstOutEdge();
                     EdgeRef nodeEnd = chainEnd[nodeOutEdge.index()];
                     EdgeRef nextEnd = chainEnd[nextOutEdge.index()];
                     if(nodeEnd.head() == nextEnd.head()) {
                        double distance = Math.abs(graph.getTargetPoint(nodeEnd).getX() - graph.getTargetPoint(nextEnd).getX());
                        // When both ends are shared, the smaller gap is kept: a source gap of 30
                        // and a target gap of 25 store 25.
                        if(sameSource) {
                           double current = distanceMap.getDouble(node);
                           distance = Math.min(distance, current);
                           if(distance < current) {
                              distanceMap.set(node, distance);
                              if(flag) {
                                 distanceMap.set(node, distance);
                              }
                           }
                        } else {
                           distanceMap.set(node, distance);
                        }
                     }
                  }
               }

               node = next;
               nodeData = nextData;
               if(flag) {
                  break;
               }
            }
         }

         if(flag) {
            return;
         }
      }

   }

   /**
    * True only when both types are among 1, 2, 3, 8 and 9; any other type, including 4 to 7, gives
    * false.
    */
   private boolean areBothLayerable(NodeLayoutData first, NodeLayoutData second) {
      switch(first.getType()) {
      case 1:
      case 2:
      case 3:
      case 8:
      case 9:
         switch(second.getType()) {
         case 1:
         case 2:
         case 3:
         case 8:
         case 9:
            return true;
         default:
            return false;
         }
      case 4:
      case 5:
      case 6:
      case 7:
      default:
         return false;
      }
   }

   /**
    * Returns the value stored for the first node, which is the left node of a neighbouring pair;
    * the second node only has to be non-null, and a null on either side gives 0.
    */
   public double getDistance(Graph graph, LayeringContext context, LayoutDataProvider dataProvider, GraphNode first, GraphNode second) {
      return first != null && second != null?this.distances.getDouble(first):0.0D;
   }
}

/*
 * Chooses ports for edge ends and turns a port specification into a fixed point and a compass
 * constraint. Each edge end whose node is not of type 15 is routed when it has port edge data or a
 * port entry in the map. For such an end, a candidate selector is built over the end node's mapped
 * ports, or its group's ports for type 15, and asked for a choice, which is then registered. The
 * side and index fields select which coordinates of a port spec are read; static accessors expose
 * them, and the spec-to-point step, to code outside the class.
 */
package app.layout.hierarchic;

import app.geom.Point2;
import app.graph.EdgeIntMap;
import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.Graph;
import app.layout.NodePorts;
import app.layout.PortConstraint;
import app.layout.PortInfo;
import app.layout.PortSpec;
import java.util.Collection;

class EdgePortAssigner {
   private byte side;
   private int index;

   public EdgePortAssigner(byte side, int index) {
      this.side = side;
      this.index = index;
   }

   /**
    * atSource picks the tail end, otherwise the head; a null choice is returned without
    * registering anything.
    */
   public PortInfo assignPorts(EdgeRef edge, LayoutDataProvider dataProvider, Graph graph, PortRegistry registry, boolean atSource, EdgeIntMap portMap) {
      CandidateSelector selector = this.createSelector(atSource?edge.tail():edge.head(), dataProvider, portMap);
      PortInfo portInfo = this.choosePort(edge, graph, selector, atSource, dataProvider, portMap);
      if(portInfo != null) {
         registry.register(edge, atSource, portInfo);
      }

      return portInfo;
   }

   private static boolean hasPortEdges(EdgeRef edge, boolean atSource, LayoutDataProvider dataProvider) {
      Collection ports = atSource?dataProvider.getEdgeData(edge).getSourcePorts():dataProvider.getEdgeData(edge).getTargetPorts();
      return ports != null && !ports.isEmpty();
   }

   private static boolean isMapped(GraphNode node, EdgeIntMap portMap) {
      return portMap != null && portMap.get(node) != null;
   }

   public boolean needsPortRoute(EdgeRef edge, boolean atSource, LayoutDataProvider dataProvider, EdgeIntMap portMap) {
      // An end needs routing if the edge data lists ports for it or the map holds an entry for
      // that end node.
      return hasPortEdges(edge, atSource, dataProvider) || isMapped(atSource?edge.tail():edge.head(), portMap);
   }

   public void assignEdgePorts(EdgeRef edge, Graph graph, LayoutDataProvider dataProvider, PortRegistry registry, EdgeIntMap portMap) {
      if(dataProvider.getNodeData(edge.tail()).getType() != 15 && this.needsPortRoute(edge, true, dataProvider, portMap)) {
         this.assignPorts(edge, dataProvider, graph, registry, true, portMap);
      }

      if(dataProvider.getNodeData(edge.head()).getType() != 15 && this.needsPortRoute(edge, false, dataProvider, portMap)) {
         this.assignPorts(edge, dataProvider, graph, registry, false, portMap);
      }

   }

   private CandidateSelector createSelector(GraphNode node, LayoutDataProvider dataProvider, EdgeIntMap portMap) {
      // A type 15 node looks up its group's ports in the map instead of its own.
      GraphNode owner = dataProvider.getNodeData(node).getType() == 15?dataProvider.getNodeData(node).getGroup():node;
      if(portMap != null) {
         NodePorts nodePorts = (NodePorts)portMap.get(owner);
         if(nodePorts != null) {
            return new CandidateSelector(this, nodePorts.ports(), null);
         }
      }

      // Without mapped ports, the selector is built with no candidate list.
      return new CandidateSelector(this);
   }

   /**
    * Returns how many of the four positions the spec's side flag lies past the reference, in the
    * range 0 to 3. The symbolic flags 255, 32, 16, 128 and 64 are first replaced by the matching
    * argument.
    */
   final int computePortOffset(int referenceFlags, int for16, int for32, int for128, int for64, int for255, PortSpec portSpec) {
      boolean flag = LayoutFlags.ENABLED;
      int sideIndex = 0;
      int sideFlags = portSpec.getFlags(this.side);
      switch(sideFlags) {
      case 255:
         sideFlags = for255;
         if(!flag) {
            break;
         }
      case 32:
         sideFlags = for32;
         if(!flag) {
            break;
         }
      case 16:
         sideFlags = for16;
         if(!flag) {
            break;
         }
      case 128:
         sideFlags = for128;
         if(!flag) {
            break;
         }
      case 64:
         sideFlags = for64;
      }

      // the direction flags 1, 4, 2 and 8 are turned into the positions 0 to 3
      switch(sideFlags) {
      case 1:
         sideIndex = 0;
         if(!flag) {
            break;
         }
      case 4:
         sideIndex = 1;
         if(!flag) {
            break;
         }
      case 2:
         sideIndex = 2;
         if(!flag) {
            break;
         }
      case 8:
         sideIndex = 3;
      }

      // The same replacement and mapping are applied to the reference flags.
      int referenceIndex = 0;
      int reference = referenceFlags;
      switch(reference) {
      case 255:
         reference = for255;
         if(!flag) {
            break;
         }
      case 32:
         reference = for32;
         if(!flag) {
            break;
         }
      case 16:
         reference = for16;
         if(!flag) {
            break;
         }
      case 128:
         reference = for128;
         if(!flag) {
            break;
         }
      case 64:
         reference = for64;
      }

      switch(reference) {
      case 1:
         referenceIndex = 0;
         if(!flag) {
            break;
         }
      case 4:
         referenceIndex = 1;
         if(!flag) {
            break;
         }
      case 2:
         referenceIndex = 2;
         if(!flag) {
            break;
         }
      case 8:
         referenceIndex = 3;
      }

      // Adding 4 wraps negative differences: side 1 with reference 3 gives 5 - 3 = 2. A flag
      // matching no case leaves its index at 0.
      if(sideIndex < referenceIndex) {
         sideIndex += 4;
      }

      return sideIndex - referenceIndex;
   }

   private PortInfo choosePort(EdgeRef edge, Graph graph, CandidateSelector selector, boolean atSource, LayoutDataProvider dataProvider, EdgeIntMap portMap) {
      return CandidateSelector.chooseCandidate(selector, edge, atSource, graph, dataProvider, portMap);
   }

   final int resolvePortOffset(PortSpec portSpec, boolean atSource) {
      // The two ends pass different replacements: 16 becomes 2 at the source and 1 at the target,
      // 32 the reverse, and 255 becomes 2 or 1; 128 and 64 map to 8 and 4 at both ends.
      return atSource?this.computePortOffset(1, 2, 1, 8, 4, 2, portSpec):this.computePortOffset(1, 1, 2, 8, 4, 1, portSpec);
   }

   private PortInfo computePortPoint(Graph graph, EdgeRef edge, PortSpec portSpec, boolean atSource) {
      int offset = this.resolvePortOffset(portSpec, atSource);
      // Only a defined spec fixes a point, at the spec's x and y for this side and index.
      if(portSpec.isDefined()) {
         Point2 point = new Point2(portSpec.getX(this.side, this.index), portSpec.getY(this.side, this.index));
         if(atSource) {
            graph.setSourcePoint(edge, point);
            if(LayoutFlags.ENABLED) {
               graph.setTargetPoint(edge, point);
            }
         } else {
            graph.setTargetPoint(edge, point);
         }
      }

      // Offsets 0 to 3 become NORTH, EAST, SOUTH and WEST, and any other value falls back to
      // NORTH; the spec's defined flag is carried into the port info.
      switch(offset) {
      case 0:
      default:
         return PortInfo.of(PortConstraint.NORTH, portSpec.isDefined());
      case 1:
         return PortInfo.of(PortConstraint.EAST, portSpec.isDefined());
      case 2:
         return PortInfo.of(PortConstraint.SOUTH, portSpec.isDefined());
      case 3:
         return PortInfo.of(PortConstraint.WEST, portSpec.isDefined());
      }
   }

   static PortInfo routePort(EdgePortAssigner assigner, Graph graph, EdgeRef edge, PortSpec portSpec, boolean atSource) {
      return assigner.computePortPoint(graph, edge, portSpec, atSource);
   }

   static boolean hasPorts(EdgeRef edge, boolean atSource, LayoutDataProvider dataProvider) {
      return hasPortEdges(edge, atSource, dataProvider);
   }

   static byte getSide(EdgePortAssigner assigner) {
      return assigner.side;
   }

   static int getIndex(EdgePortAssigner assigner) {
      return assigner.index;
   }
}

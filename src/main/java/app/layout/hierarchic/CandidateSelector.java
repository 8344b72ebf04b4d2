package app.layout.hierarchic;

import app.graph.EdgeIntMap;
import app.graph.EdgeRef;
import app.graph.Graph;
import app.layout.PortInfo;
import app.layout.PortSpec;
import java.util.Collection;
import java.util.Iterator;

/**
 * Chooses the port candidate of one edge end. The edge's own candidates for that end come first;
 * when the node offers candidates, an edge candidate is only taken through a node candidate with
 * the same side once relative flags are resolved for that end, and an edge without candidates gets
 * the node's first one.
 */
class CandidateSelector {
   private final EdgePortAssigner assigner;
   /** The node's candidates (PortSpec), or null when the node restricts nothing. */
   private final Collection nodePorts;

   CandidateSelector(EdgePortAssigner assigner) {
      this(assigner, null, null);
   }

   CandidateSelector(EdgePortAssigner assigner, Collection nodePorts, SequenceSupport marker) {
      this.assigner = assigner;
      this.nodePorts = nodePorts;
   }

   /**
    * Routes the chosen candidate (writing its point to the graph) and returns its PortInfo, or
    * returns null when no candidate fits.
    */
   static PortInfo chooseCandidate(CandidateSelector selector, EdgeRef edge, boolean atSource, Graph graph, LayoutDataProvider dataProvider, EdgeIntMap portMap) {
      PortSpec spec = selector.choose(edge, atSource, dataProvider);
      return spec == null ? null : EdgePortAssigner.routePort(selector.assigner, graph, edge, spec, atSource);
   }

   private PortSpec choose(EdgeRef edge, boolean atSource, LayoutDataProvider dataProvider) {
      if (!EdgePortAssigner.hasPorts(edge, atSource, dataProvider)) {
         return this.nodePorts == null || this.nodePorts.isEmpty() ? null : (PortSpec)this.nodePorts.iterator().next();
      }

      EdgeSequenceData edgeData = dataProvider.getEdgeData(edge);
      Collection own = atSource ? edgeData.getSourcePorts() : edgeData.getTargetPorts();
      for (Iterator wanted = own.iterator(); wanted.hasNext(); ) {
         PortSpec spec = (PortSpec)wanted.next();
         if (this.nodePorts == null) {
            return spec;
         }

         int side = this.assigner.resolvePortOffset(spec, atSource);
         for (Iterator offered = this.nodePorts.iterator(); offered.hasNext(); ) {
            PortSpec nodeSpec = (PortSpec)offered.next();
            if (this.assigner.resolvePortOffset(nodeSpec, atSource) == side) {
               return nodeSpec;
            }
         }
      }

      return null;
   }
}

package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.layout.PortInfo;
import java.util.HashMap;

/**
 * Keeps the port chosen for each edge end.
 */
class PortRegistry {
   private final HashMap<EdgeRef, PortInfo> sourcePorts = new HashMap<>();
   private final HashMap<EdgeRef, PortInfo> targetPorts = new HashMap<>();

   void register(EdgeRef edge, boolean atSource, PortInfo info) {
      (atSource ? this.sourcePorts : this.targetPorts).put(edge, info);
   }

   /** The port registered for that end of the edge, or null. */
   PortInfo getPort(EdgeRef edge, boolean atSource) {
      return (atSource ? this.sourcePorts : this.targetPorts).get(edge);
   }
}

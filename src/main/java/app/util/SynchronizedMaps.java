package app.util;

import app.graph.EdgeIntValues;
import app.graph.EdgeWeights;

/**
 * Factories for the data maps of a layout.
 */
public final class SynchronizedMaps {
   private SynchronizedMaps() {
   }

   /** A map over the given array, one slot per element index. */
   public static EdgeIntValues wrap(double[] values) {
      return new EdgeIntValues(values);
   }

   /**
    * A data map over the given map, both provider and acceptor; each access is synchronized on the
    * map.
    */
   @SuppressWarnings("unchecked")
   public static app.graph.DataAcceptor synchronizedMap(java.util.Map map) {
      return new SynchronizedDataMap(map);
   }

   /** An empty map keyed by edge (or any other key). */
   public static EdgeWeights createEdgeMap() {
      return new EdgeWeights();
   }
}

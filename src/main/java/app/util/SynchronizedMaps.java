package app.util;

/**
 * Factories for the data maps of a layout.
 */
public final class SynchronizedMaps {
   private SynchronizedMaps() {
   }

   /**
    * A data map over the given map, both provider and acceptor; each access is synchronized on the
    * map.
    */
   @SuppressWarnings("unchecked")
   public static app.graph.DataAcceptor synchronizedMap(java.util.Map map) {
      return new SynchronizedDataMap(map);
   }
}

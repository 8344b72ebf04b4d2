package app.util;

import app.graph.DataAcceptor;
import java.util.Map;

/**
 * A data map over a {@link Map}: both provider and acceptor, each access synchronized on the map.
 */
class SynchronizedDataMap extends DataMap implements DataAcceptor {
   private final Map<Object, Object> map;

   SynchronizedDataMap(Map<Object, Object> map) {
      this.map = map;
   }

   public Object get(Object key) {
      synchronized (map) {
         return map.get(key);
      }
   }

   public void set(Object key, Object value) {
      synchronized (map) {
         map.put(key, value);
      }
   }

   public void set(Object key, int value) {
      set(key, Integer.valueOf(value));
   }

   public void set(Object key, double value) {
      set(key, Double.valueOf(value));
   }

   public void set(Object key, boolean value) {
      set(key, Boolean.valueOf(value));
   }
}

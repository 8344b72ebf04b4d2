package app.graph;

import app.util.DataMap;
import java.util.HashMap;

/**
 * A writable map that keeps one value per edge (or any other key).
 */
public class EdgeWeights extends DataMap {
   private final HashMap<Object, Object> values = new HashMap<>();

   /** The stored value, or null. */
   public Object get(Object key) {
      return values.get(key);
   }

   public void set(Object key, Object value) {
      values.put(key, value);
   }

   void clear() {
      values.clear();
   }
}

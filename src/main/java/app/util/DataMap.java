package app.util;

import app.graph.EdgeIntMap;

/**
 * An adapter for read-only data providers: subclasses override the accessors they answer. The
 * typed accessors read {@link #get(Object)}, which answers null here.
 */
public abstract class DataMap implements EdgeIntMap {

   public Object get(Object key) {
      return null;
   }

   /** True only for a value of Boolean.TRUE. */
   public boolean getBool(Object key) {
      return Boolean.TRUE.equals(get(key));
   }

   /** The value as a number, 0 when it is no number. */
   public int getInt(Object key) {
      Object value = get(key);
      return value instanceof Number ? ((Number) value).intValue() : 0;
   }

   /** The value as a number, 0 when it is no number. */
   public double getDouble(Object key) {
      Object value = get(key);
      return value instanceof Number ? ((Number) value).doubleValue() : 0;
   }
}

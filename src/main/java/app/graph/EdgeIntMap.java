package app.graph;

/**
 * A read-only data provider: values for nodes, edges or other keys.
 */
public interface EdgeIntMap {
   Object get(Object key);

   double getDouble(Object key);

   int getInt(Object key);

   boolean getBool(Object key);
}

package app.graph;

/**
 * A read-only data provider: values for nodes, edges or other keys.
 */
public interface EdgeIntMap {
   int getInt(Object key);

   boolean getBool(Object key);
}

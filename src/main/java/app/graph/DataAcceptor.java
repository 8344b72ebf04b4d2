package app.graph;

/**
 * A writable data map: takes values for nodes, edges or other keys.
 */
public interface DataAcceptor {
   void set(Object key, Object value);

   void set(Object key, int value);

   void set(Object key, double value);

   void set(Object key, boolean value);
}

package app.graph;

/**
 * A writable map that keeps one number per node or edge, at the element's index.
 */
public class EdgeIntValues implements EdgeIntMap {
   private final double[] values;

   /** A map over the given slots, one per element index. */
   public EdgeIntValues(double[] values) {
      this.values = values;
   }

   private static int indexOf(Object key) {
      return key instanceof GraphNode ? ((GraphNode) key).index() : ((EdgeRef) key).index();
   }

   public void set(Object key, double value) {
      values[indexOf(key)] = value;
   }

   public Object get(Object key) {
      return values[indexOf(key)];
   }

   public double getDouble(Object key) {
      return values[indexOf(key)];
   }

   public int getInt(Object key) {
      return (int) values[indexOf(key)];
   }

   public boolean getBool(Object key) {
      return values[indexOf(key)] != 0;
   }
}

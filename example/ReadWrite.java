/*
 * Reads the GraphML file named by the first argument into a graph, puts each node's double
 * "weight" value into one map, prints one node's weight, then writes the graph with those weights
 * to standard output through a second binder.
 */
import app.graph.DataAcceptor;
import app.graph.EdgeIntMap;
import app.graph.EdgeSet;
import app.graphml.io.Binder;
import app.graphml.io.ElementScope;
import app.graphml.io.ValueType;
import app.util.SynchronizedMaps;
import java.io.FileInputStream;
import java.util.HashMap;

/** Reads a GraphML file with a typed key, prints a value and writes the graph back. */
public class ReadWrite {
   public static void main(String[] args) throws Exception {
      EdgeSet graph = new EdgeSet();
      DataAcceptor weights = SynchronizedMaps.synchronizedMap(new HashMap());
      Binder in = new Binder();
      in.addInputDataAcceptor("weight", weights, ElementScope.NODE, ValueType.DOUBLE);
      in.read(graph, new FileInputStream(args[0]));
      System.out.println("weight of the first node: " + ((EdgeIntMap) weights).getDouble(graph.nodes().current()));
      Binder out = new Binder();
      // The map filled while reading is now the writer's source for the same key, scope and type.
      out.addOutputDataProvider("weight", (EdgeIntMap) weights, ElementScope.NODE, ValueType.DOUBLE);
      out.write(graph, System.out);
   }
}

package a.c;

/**
 * A read-only data provider: the graph core's provider interface under the name the compaction
 * code uses.
 */
public interface DataProvider extends app.graph.EdgeIntMap {
}

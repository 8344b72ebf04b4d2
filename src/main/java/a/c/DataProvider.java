package a.c;

/**
 * A read-only data provider of the layout graph: the graph core's provider interface, as the
 * compaction step takes it.
 */
public interface DataProvider extends app.graph.EdgeIntMap {
}

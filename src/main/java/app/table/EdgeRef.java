package app.table;

/**
 * An edge item of a view graph, the edge-side counterpart of a node realizer. (The graph's own
 * edge is {@link app.graph.EdgeRef}.)
 */
public class EdgeRef {
}

package a.c;

/**
 * A graph seen from its nodes: the owner that {@link Node#graph()} returns.
 */
public interface IndexedGraph {
    /**
     * The number of nodes, an upper bound of every node index.
     */
    int nodeCount();
}

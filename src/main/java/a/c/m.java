package a.c;

/**
 * A graph seen from its nodes: the owner that {@link g#f()} returns.
 */
public interface m {
    /**
     * The number of nodes, an upper bound of every node index.
     */
    int q();
}

package app.geom;

/**
 * Receives the pairs that a {@link PairScanner} finds.
 */
public interface PairwiseRelaxer {
   /** Called once for each pair found, with the two items. */
   void relaxEdge(Object first, Object second);
}

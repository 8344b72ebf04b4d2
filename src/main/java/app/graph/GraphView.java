package app.graph;

/**
 * A view that shows a graph and can be brought up to date with it.
 */
public interface GraphView {
   /** Shows the graph as it is now. */
   void updateView();
}

package app.layout.hierarchic;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * The nodes under sequence constraints, the links between them, and the ends the constrained
 * edges are taken to run between.
 */
class ConstraintGraph {
   private final LinkedHashSet<GraphNode> nodes = new LinkedHashSet<>();
   private final ArrayList<GraphNode[]> links = new ArrayList<>();
   private final HashMap<EdgeRef, GraphNode[]> ends = new HashMap<>();

   boolean contains(GraphNode node) {
      return this.nodes.contains(node);
   }

   void add(GraphNode node) {
      this.nodes.add(node);
   }

   /** Ties the first node to the second. */
   void link(GraphNode first, GraphNode second) {
      this.links.add(new GraphNode[] {first, second});
   }

   boolean isLinked(GraphNode first, GraphNode second) {
      for (GraphNode[] link : this.links) {
         if (link[0] == first && link[1] == second) {
            return true;
         }
      }

      return false;
   }

   /** The first node of the run that stands for the node; a node stands for itself. */
   GraphNode firstOf(GraphNode node) {
      return node;
   }

   /** The last node of the run that stands for the node; a node stands for itself. */
   GraphNode lastOf(GraphNode node) {
      return node;
   }

   /** From now on the edge counts as running from source to target. */
   void replaceLink(EdgeRef edge, GraphNode source, GraphNode target) {
      this.ends.put(edge, new GraphNode[] {source, target});
   }

   GraphNode sourceOf(EdgeRef edge) {
      GraphNode[] pair = this.ends.get(edge);
      return pair == null ? edge.tail() : pair[0];
   }

   GraphNode targetOf(EdgeRef edge) {
      GraphNode[] pair = this.ends.get(edge);
      return pair == null ? edge.head() : pair[1];
   }
}

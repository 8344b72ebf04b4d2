/*
 * Collects visited nodes into a set, adding each visited node and also its parent unless the
 * parent is null or is the group node itself. Repeated visits add nothing new, because a set keeps
 * one copy of each element.
 */
package app.layout.hierarchic;

import app.graph.GraphNode;
import java.util.Set;

class GroupNodeCollector implements EdgeVisitor {
   private final GraphNode groupNode;
   private final Set result;
   private final LayoutFlags owner;

   GroupNodeCollector(LayoutFlags owner, GraphNode groupNode, Set result) {
      this.owner = owner;
      this.groupNode = groupNode;
      this.result = result;
   }

   public void visit(GraphNode node, GraphNode parent) {
      if(parent != null) {
         if(parent != this.groupNode) {
            this.result.add(parent);
         }
      }

      this.result.add(node);
   }
}

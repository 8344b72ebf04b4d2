package app.routing;

import app.graph.EdgeSet;

/**
 * The stop handler of one solver run over a graph.
 */
class Config {
   /** Flow flag: reads false and is never set. */
   static boolean debugMode;

   static Config create(EdgeSet graph) {
      return new Config();
   }

   /** Whether the run was asked to stop; nothing asks, so never. */
   boolean isFinished() {
      return false;
   }
}

package app.layout.core;

/**
 * The layout settings of one node.
 */
public interface NodeData {
   void setWeight(double weight);

   void setStrength(double strength);
}

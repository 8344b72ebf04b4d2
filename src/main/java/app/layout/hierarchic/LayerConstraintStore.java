/*
 * Declares a store of layer constraints between items: above and below constraints with optional
 * distance and weight, same-layer constraints, top and bottom placement, and removal of all
 * constraints of one item. getState and reset expose and clear the store. MEMENTO_KEY holds the
 * fixed string returned by beginMementoKey, evaluated once when the interface initializes.
 */
package app.layout.hierarchic;

public interface LayerConstraintStore {
   Object MEMENTO_KEY = beginMementoKey();

   static Object beginMementoKey() {
      return "y.layout.hierarchic.incremental.LayerConstraintFactory.LAYER_CONSTRAINTS_MEMENTO_DPKEY";
   }

   Object getState();

   void reset();

   LayerConstraint addBelowConstraint(Object reference, Object node);

   LayerConstraint addBelowConstraint(Object reference, Object node, int distance);

   LayerConstraint addBelowConstraint(Object reference, Object node, int distance, int weight);

   LayerConstraint addAboveConstraint(Object reference, Object node);

   LayerConstraint addAboveConstraint(Object reference, Object node, int distance);

   LayerConstraint addAboveConstraint(Object reference, Object node, int distance, int weight);

   LayerConstraint addSameLayerConstraint(Object reference, Object node);

   LayerConstraint addTopLayerConstraint(Object node);

   LayerConstraint addBottomLayerConstraint(Object node);

   void removeAll(Object item);
}

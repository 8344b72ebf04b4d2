package app.layout.hierarchic;

public interface LayerConstraintStore {
   /**
    * Interface fields are implicitly static and final, so MEMENTO_KEY is computed only once, from
    * beginMementoKey, when the interface is initialised.
    */
   Object MEMENTO_KEY = beginMementoKey();

   static Object beginMementoKey() {
      return "y.layout.hierarchic.incremental.LayerConstraintFactory.LAYER_CONSTRAINTS_MEMENTO_DPKEY";
   }

   Object getState();

   void reset();

   LayerConstraint addConstraint(Object first, Object second);

   LayerConstraint setConstraint(Object first, Object second, int value);

   LayerConstraint insertConstraint(Object first, Object second, int value, int otherValue);

   LayerConstraint removeConstraint(Object first, Object second);

   LayerConstraint moveConstraint(Object first, Object second, int value);

   LayerConstraint swapConstraints(Object first, Object second, int value, int otherValue);

   LayerConstraint findConstraint(Object first, Object second);

   LayerConstraint clearConstraint(Object item);

   LayerConstraint getConstraint(Object item);

   void removeAll(Object item);
}

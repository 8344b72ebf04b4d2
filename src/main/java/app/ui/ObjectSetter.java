/*
 * Sets its stored object as the target's value, only while that target is active.
 */
package app.ui;

final class ObjectSetter extends BaseAction {
   private Object value;

   public ObjectSetter(Object value) {
      this.value = value;
   }

   public void apply(Target target) {
      if (target.isActive()) {
         target.setValue(this.value);
      }

   }
}

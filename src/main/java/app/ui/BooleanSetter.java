/*
 * Applies its stored boolean to a target's state, but only while that target is active.
 */
package app.ui;

final class BooleanSetter extends BaseAction {
   private boolean value;

   public BooleanSetter(boolean value) {
      this.value = value;
   }

   public void apply(Target target) {
      if (target.isActive()) {
         target.setState(this.value);
      }

   }
}

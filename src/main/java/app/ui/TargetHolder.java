/*
 * Accessor pair for reading and replacing a held Target.
 */
package app.ui;

public interface TargetHolder {
   void setTarget(Target target);

   Target getTarget();
}

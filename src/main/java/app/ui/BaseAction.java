package app.ui;

/**
 * Action that is applied to a target.
 */
abstract class BaseAction {
   public abstract void apply(Target target);
}

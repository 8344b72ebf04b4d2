package app.ui;

/**
 * Action made for one argument; subclasses do their work after calling this apply.
 */
class BaseActionWithArg extends BaseAction {
   BaseActionWithArg(Object argument) {
   }

   /**
    * Does nothing by itself.
    */
   public void apply(Target target) {
   }
}

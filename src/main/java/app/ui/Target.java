package app.ui;

/**
 * Item an action works on: it has an active flag, a boolean state, a value and its settings.
 */
interface Target {
   boolean isActive();

   void setState(boolean state);

   void setValue(Object value);

   Flags getSettings();
}

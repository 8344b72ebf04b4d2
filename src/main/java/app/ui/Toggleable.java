package app.ui;

/**
 * Object with an on/off active state that can be read and set.
 */
public interface Toggleable {
   boolean isActive();

   void setActive(boolean active);
}

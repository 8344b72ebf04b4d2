package app.layout.hierarchic;

/**
 * Reads a flag that may be true, false or unset (null).
 */
final class Tristate {
   private Tristate() {
   }

   /** An unset flag counts as false. */
   static boolean toBoolean(Boolean flag) {
      return flag != null && flag.booleanValue();
   }
}

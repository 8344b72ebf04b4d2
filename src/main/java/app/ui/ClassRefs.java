package app.ui;

/**
 * Cache of a class looked up by name.
 */
final class ClassRefs {
   static Class colorClass;

   private ClassRefs() {
   }

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}

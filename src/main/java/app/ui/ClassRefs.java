package app.ui;

/**
 * Cache of classes looked up by name.
 */
final class ClassRefs {
   static Class colorClass;
   static Class doubleClass;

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
